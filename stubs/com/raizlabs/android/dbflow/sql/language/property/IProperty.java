package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Working replacement for DBFlow's IProperty over android.database.sqlite: a column, by its
 * quoted name.
 */
public interface IProperty {
    String getQuery();
}
