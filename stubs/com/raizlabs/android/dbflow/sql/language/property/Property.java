package com.raizlabs.android.dbflow.sql.language.property;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;
import java.util.Collections;

/**
 * Working replacement for DBFlow's Property over android.database.sqlite: eq, in and like
 * conditions on one column, each value a bound parameter.
 */
public class Property<T> implements IProperty {
    private final String columnName;

    /**
     * The table argument is dropped, while DBFlow keeps it and returns it from getTable().
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName + "=?", Collections.singletonList(value));
    }

    public Operator<T> in(Collection<T> values) {
        return new Operator<>(columnName + " IN (" + TextUtils.join(",", Collections.nCopies(values.size(), "?")) + ")", values);
    }

    public Operator<T> like(String value) {
        return new Operator<>(columnName + " LIKE ?", Collections.singletonList(value));
    }
}
