/*
 * Declares the DBFlow database AppDatabase, at schema version 3, that the model tables belong to.
 */
package com.velvolor.applock.data.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = DBManager.NAME, version = DBManager.VERSION)
public class DBManager {
    static final String NAME = "AppDatabase";
    static final int VERSION = 3;
}
