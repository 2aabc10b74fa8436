package com.raizlabs.android.dbflow.config;

/**
 * Looked up by FlowManager.init; registers the app's only database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new DBManagerDBManager_Database(this);
  }
}
