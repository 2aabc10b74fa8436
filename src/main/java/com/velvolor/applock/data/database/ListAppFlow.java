/*
 * Wraps DBFlow queries over the ItemApplication table, which holds one row per package with its
 * label and lock flag. Constructing an instance seeds the table from AppUtils.getAllListApp, but
 * only when the table has no rows, so only the first instance on an empty database fills it. The
 * other methods read, search, lock or remove rows directly through SQLite query builders and the
 * model's own save, update and delete.
 */
package com.velvolor.applock.data.database;

import android.content.Context;

import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.data.model.ItemApplication_Table;
import com.velvolor.applock.util.AppUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ListAppFlow {
    public ListAppFlow(Context context) {
        // A single existing row is enough to skip seeding, so later constructions never add
        // packages to a table that already has data.
        if (!isExistDatabase()) {
            for (ItemApplication itemApplication : AppUtils.getAllListApp(context)) {
                insertApplication(itemApplication);
            }
        }
    }

    public void insertApplication(ItemApplication itemApplication) {
        itemApplication.save();
    }

    public boolean isExistDatabase() {
        return (SQLite.select()
                .from(ItemApplication.class)
                .queryList().size() > 0);
    }

    public List<ItemApplication> getApplications() {
        return SQLite.select()
                .from(ItemApplication.class)
                .orderBy(ItemApplication_Table.nameApp, true)
                .queryList();
    }

    /**
     * Only packages that have a row come back, and no ORDER BY is applied, so the result does not
     * follow the order of listRecommended.
     */
    public List<ItemApplication> getApplicationsRecommend(ArrayList<String> listRecommended) {
        return SQLite.select()
                .from(ItemApplication.class)
                .where(ItemApplication_Table.namePackage.in(listRecommended))
                .queryList();
    }

    public List<ItemApplication> getLockedApplications() {
        return SQLite.select()
                .from(ItemApplication.class)
                .where(ItemApplication_Table.isLock.eq(true))
                .queryList();
    }

    public void lockApplication(ItemApplication itemApplication) {
        itemApplication.setLock(true);
        // The flag is set on the passed object before update, so the in-memory copy and the row,
        // which is found by namePackage, end up equal.
        itemApplication.update();
    }

    public void uninstallApplication(String namePackage) {
        ItemApplication itemApplication = SQLite.select()
                .from(ItemApplication.class)
                .where(ItemApplication_Table.namePackage.eq(namePackage))
                .querySingle();

        // querySingle gives null when no row has this package, so removing an unknown package does
        // nothing.
        if (itemApplication != null) {
            itemApplication.delete();
        }
    }

    public ItemApplication getItemApplicationByPackageName(String namePackage) {
        return SQLite.select()
                .from(ItemApplication.class)
                .where(ItemApplication_Table.namePackage.eq(namePackage))
                .querySingle();
    }

    public boolean isApplicationLocked(String namePackage) {
        try {
            ItemApplication itemApplication = SQLite.select()
                    .from(ItemApplication.class)
                    .where(ItemApplication_Table.namePackage.eq(namePackage))
                    .querySingle();

            // A package with no row is reported as unlocked.
            return itemApplication != null && itemApplication.isLock();
        } catch (NullPointerException ex) {
            return false;
        }
    }

    /**
     * The text is placed between % wildcards, so an empty search matches every name, and any % or
     * _ typed by the user also acts as a wildcard.
     */
    public List<ItemApplication> searchApplication(String search) {
        return SQLite.select()
                .from(ItemApplication.class)
                .where(ItemApplication_Table.nameApp.like("%" + search + "%"))
                .queryList();
    }
}
