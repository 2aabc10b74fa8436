/*
 * DBFlow model for one row of the ItemAppScreenLock table in AppDatabase. Each row is keyed by
 * package name and holds the app label and a screen-lock flag. BaseModel provides save, update and
 * delete, and each of them finds the row by namePackage, so the package name must be set before
 * any of them is called.
 */
package com.velvolor.applock.data.model;

import com.velvolor.applock.data.database.DBManager;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(name = "ItemAppScreenLock", database = DBManager.class)
public class ItemAppScreenLock extends BaseModel {

    /**
     * As the primary key, this value alone decides which row save, update and delete act on.
     */
    @Column
    @PrimaryKey
    private String namePackage; // package name of the application

    @Column
    private String nameApp;  // human readable name of the application

    @Column
    private boolean isScreenLock; // whether the screen lock is enabled for the application

    @Override
    public String toString() {
        return "ItemApplication{" +
                "namePackage='" + namePackage + '\'' +
                ", nameApp='" + nameApp + '\'' +
                ", isScreenLock=" + isScreenLock +
                '}';
    }

    /**
     * The generated table adapter calls this from newInstance and then fills the fields in
     * loadFromCursor, so it must stay public and take no arguments.
     */
    public ItemAppScreenLock() {
    }

    /**
     * Builds an object in memory only; the values reach the database when save or update is
     * called.
     */
    public ItemAppScreenLock(String namePackage, String nameApp, boolean isScreenLock) {
        this.namePackage = namePackage;
        this.nameApp = nameApp;
        this.isScreenLock = isScreenLock;
    }

    public String getNamePackage() {
        return namePackage;
    }

    public void setNamePackage(String namePackage) {
        this.namePackage = namePackage;
    }

    public String getNameApp() {
        return nameApp;
    }

    public void setNameApp(String nameApp) {
        this.nameApp = nameApp;
    }

    public boolean isScreenLock() {
        return isScreenLock;
    }

    public void setScreenLock(boolean screenLock) {
        isScreenLock = screenLock;
    }
}
