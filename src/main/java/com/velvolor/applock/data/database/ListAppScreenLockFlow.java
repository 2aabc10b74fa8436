/*
 * Wraps DBFlow queries over the ItemAppScreenLock table, which stores one row per package with its
 * label and a screen-lock flag. The constructor fills the table from
 * AppUtils.getAllListAppScreenLock only when it is empty, so the first instance seeds it and later
 * ones leave its rows as they are. The remaining methods select, filter, search, flag or delete
 * rows through SQLite query builders and BaseModel's save, update and delete.
 */
package com.velvolor.applock.data.database;

import android.content.Context;

import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.data.model.ItemAppScreenLock_Table;
import com.velvolor.applock.util.AppUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ListAppScreenLockFlow {
    public ListAppScreenLockFlow(Context context) {
        // Seeding is skipped as soon as any row exists, even one, so packages added after the
        // first run are not inserted from here.
        if (!isExistDatabase()) {
            for (ItemAppScreenLock itemAppScreenLock : AppUtils.getAllListAppScreenLock(context)) {
                insertApplication(itemAppScreenLock);
            }
        }
    }

    public void insertApplication(ItemAppScreenLock itemAppScreenLock) {
        itemAppScreenLock.save();
    }

    public boolean isExistDatabase() {
        return (SQLite.select()
                .from(ItemAppScreenLock.class)
                .queryList().size() > 0);
    }

    public List<ItemAppScreenLock> getApplications() {
        return SQLite.select()
                .from(ItemAppScreenLock.class)
                .orderBy(ItemAppScreenLock_Table.nameApp, true)
                .queryList();
    }

    /**
     * Rows are returned in table order with no sorting applied, and names in listRecommended that
     * have no row are left out of the result.
     */
    public List<ItemAppScreenLock> getApplicationsRecommend(ArrayList<String> listRecommended) {
        return SQLite.select()
                .from(ItemAppScreenLock.class)
                .where(ItemAppScreenLock_Table.namePackage.in(listRecommended))
                .queryList();
    }

    public List<ItemAppScreenLock> getScreenLockApplications() {
        return SQLite.select()
                .from(ItemAppScreenLock.class)
                .where(ItemAppScreenLock_Table.isScreenLock.eq(true))
                .queryList();
    }

    public void screenLockApplication(ItemAppScreenLock itemAppScreenLock) {
        itemAppScreenLock.setScreenLock(true);
        // The object is flagged first and then updated, so its in-memory state and the row matched
        // by namePackage agree afterwards.
        itemAppScreenLock.update();
    }

    public void uninstallApplication(String namePackage) {
        ItemAppScreenLock itemAppScreenLock = SQLite.select()
                .from(ItemAppScreenLock.class)
                .where(ItemAppScreenLock_Table.namePackage.eq(namePackage))
                .querySingle();

        // querySingle returns null for a package with no row, and in that case this method changes
        // nothing.
        if (itemAppScreenLock != null) {
            itemAppScreenLock.delete();
        }
    }

    public ItemAppScreenLock getItemAppScreenLockByPackageName(String namePackage) {
        return SQLite.select()
                .from(ItemAppScreenLock.class)
                .where(ItemAppScreenLock_Table.namePackage.eq(namePackage))
                .querySingle();
    }

    public boolean isApplicationScreenLock(String namePackage) {
        try {
            ItemAppScreenLock itemAppScreenLock = SQLite.select()
                    .from(ItemAppScreenLock.class)
                    .where(ItemAppScreenLock_Table.namePackage.eq(namePackage))
                    .querySingle();

            // A package missing from the table is treated as not screen-locked.
            return itemAppScreenLock != null && itemAppScreenLock.isScreenLock();
        } catch (NullPointerException ex) {
            return false;
        }
    }

    /**
     * With % on both sides this is a substring match, so an empty string returns every row and %
     * or _ inside search behave as wildcards.
     */
    public List<ItemAppScreenLock> searchApplication(String search) {
        return SQLite.select()
                .from(ItemAppScreenLock.class)
                .where(ItemAppScreenLock_Table.nameApp.like("%" + search + "%"))
                .queryList();
    }
}
