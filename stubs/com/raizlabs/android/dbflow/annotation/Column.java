package com.raizlabs.android.dbflow.annotation;

/**
 * Working replacement for DBFlow's @Column over android.database.sqlite: a marker only, the
 * *_Table adapters carry the columns.
 */
public @interface Column {
}
