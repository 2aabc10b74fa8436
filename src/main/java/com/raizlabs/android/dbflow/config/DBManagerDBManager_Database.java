/*
 * Defines the DBFlow database for the DBManager class. The constructor registers the table
 * adapters for ImageSecurity, ItemAppScreenLock and ItemApplication with the shared holder. The
 * overrides set the database name and schema version, and turn off foreign keys, backups and
 * consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.velvolor.applock.data.database.DBManager;
import com.velvolor.applock.data.model.ImageSecurity_Table;
import com.velvolor.applock.data.model.ItemAppScreenLock_Table;
import com.velvolor.applock.data.model.ItemApplication_Table;

public final class DBManagerDBManager_Database extends DatabaseDefinition {
  public DBManagerDBManager_Database(DatabaseHolder holder) {
    addModelAdapter(new ImageSecurity_Table(this), holder);
    addModelAdapter(new ItemAppScreenLock_Table(this), holder);
    addModelAdapter(new ItemApplication_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DBManager.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "AppDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // Schema version that SQLite compares with the stored database when it opens, to decide
    // whether upgrade migrations run.
    return 3;
  }
}
