package com.raizlabs.android.dbflow.sql.language;

/**
 * Working replacement for DBFlow's SQLite entry point over android.database.sqlite.
 */
public class SQLite {
    public static Select select() {
        return new Select("*");
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
