package com.raizlabs.android.dbflow.sql;

/**
 * Working replacement for DBFlow's QueryBuilder over android.database.sqlite: backtick quoting of
 * column names.
 */
public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        if (name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
