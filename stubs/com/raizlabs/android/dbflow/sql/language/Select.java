package com.raizlabs.android.dbflow.sql.language;

/**
 * Working replacement for DBFlow's Select over android.database.sqlite.
 */
public class Select {
    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(columns, table);
    }
}
