package com.raizlabs.android.dbflow.annotation;

/**
 * Working replacement for DBFlow's @Table over android.database.sqlite: a marker only, the
 * *_Table adapters carry the table.
 */
public @interface Table {
    String name();

    Class<?> database();
}
