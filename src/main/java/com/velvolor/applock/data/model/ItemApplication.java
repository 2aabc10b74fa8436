/*
 * DBFlow model for one row of the ItemApplication table in AppDatabase. Each row is keyed by
 * package name and holds the app label, a lock flag and an integer recommand column. BaseModel's
 * save, update and delete locate the row by namePackage, so that field must be set before any of
 * them is called. loaded is kept only in memory.
 */
package com.velvolor.applock.data.model;

import com.velvolor.applock.data.database.DBManager;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(name = "ItemApplication", database = DBManager.class)
public class ItemApplication extends BaseModel {

    /**
     * Primary key, and the only value used to match this object to its row.
     */
    @Column
    @PrimaryKey
    private String namePackage; // package name of the application

    @Column
    private String nameApp;  // human readable name of the application

    @Column
    private boolean isLock; // whether the application is locked

    @Column
    private int recommand;   // position that I am recommending this application

    private boolean loaded = false;


    /**
     * Lets persistence code create an empty object before filling its fields from a row, so it
     * must stay public and take no arguments.
     */
    public ItemApplication() {
    }

    /**
     * Sets fields in memory only; nothing is stored until save or update is called.
     */
    public ItemApplication(String namePackage, String nameApp, boolean isLock, int recommand) {
        this.namePackage = namePackage;
        this.nameApp = nameApp;
        this.isLock = isLock;
        this.recommand = recommand;
    }

    @Override
    public String toString() {
        return "ItemApplication{" +
                "namePackage='" + namePackage + '\'' +
                ", nameApp='" + nameApp + '\'' +
                ", isScreenLock=" + isLock +
                ", recommand=" + recommand +
                '}';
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

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getRecommand() {
        return recommand;
    }

    /**
     * Changing this value affects the stored row only after the next save or update.
     */
    public void setRecommand(int recommand) {
        this.recommand = recommand;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

}
