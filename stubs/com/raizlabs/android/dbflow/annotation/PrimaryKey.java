package com.raizlabs.android.dbflow.annotation;

/**
 * Working replacement for DBFlow's @PrimaryKey over android.database.sqlite: a marker only, the
 * *_Table adapters carry the key.
 */
public @interface PrimaryKey {
}
