package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Working replacement for DBFlow's SQLOperator over android.database.sqlite: a condition that
 * writes its SQL with ? placeholders and adds its values to args.
 */
public interface SQLOperator {
    String getQuery(List<String> args);
}
