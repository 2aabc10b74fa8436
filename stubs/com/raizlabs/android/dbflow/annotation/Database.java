package com.raizlabs.android.dbflow.annotation;

/**
 * Working replacement for DBFlow's @Database over android.database.sqlite: a marker only, the
 * generated *_Database definition carries name and version.
 */
public @interface Database {
    String name();

    int version();
}
