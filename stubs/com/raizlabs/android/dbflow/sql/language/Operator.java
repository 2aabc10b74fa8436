package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

/**
 * Working replacement for DBFlow's Operator over android.database.sqlite: one condition on a
 * column; its values go in as bound parameters (booleans as 1 or 0).
 */
public class Operator<T> implements SQLOperator {
    private final String condition;
    private final Collection<?> values;

    public Operator(String condition, Collection<?> values) {
        this.condition = condition;
        this.values = values;
    }

    @Override
    public String getQuery(List<String> args) {
        for (Object value : values) {
            if (value instanceof Boolean) {
                args.add((Boolean) value ? "1" : "0");
            } else {
                args.add(String.valueOf(value));
            }
        }
        return condition;
    }
}
