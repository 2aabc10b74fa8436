package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement for DBFlow's OperatorGroup over android.database.sqlite: conditions joined
 * by AND.
 */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * Unlike DBFlow's OperatorGroup, which writes values into the SQL, conditions here add them to
     * args.
     */
    @Override
    public String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder("(");
        for (SQLOperator condition : conditions) {
            if (query.length() > 1) {
                query.append(" AND ");
            }
            query.append(condition.getQuery(args));
        }
        return query.append(")").toString();
    }
}
