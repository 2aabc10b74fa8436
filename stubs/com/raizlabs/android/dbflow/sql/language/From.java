package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement for DBFlow's From / Where over android.database.sqlite: builds
 * SELECT ... FROM table [WHERE ...] [ORDER BY ...] with bound values and loads rows through the
 * table's ModelAdapter.
 */
public class From<T> {
    private final String columns;
    private final Class<T> table;
    private final OperatorGroup where = OperatorGroup.clause();
    private boolean hasWhere;
    private String orderBy = "";

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            where.and(condition);
            hasWhere = true;
        }
        return this;
    }

    /**
     * Each call replaces the previous ordering, where DBFlow adds one more ORDER BY term.
     */
    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy = " ORDER BY " + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    /**
     * A new mutable list, empty when no row matches.
     */
    public List<T> queryList() {
        return query(FlowManager.getDatabaseForTable(table).getWritableDatabase(), "");
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        List<T> list = query(FlowManager.getDatabaseForTable(table).getWritableDatabase(), " LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * For selectCountOf(): whether the count is above zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(getQuery(args, ""), args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> query(DatabaseWrapper wrapper, String limit) {
        ModelAdapter<T> modelAdapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(getQuery(args, limit), args.toArray(new String[0]));
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private String getQuery(List<String> args, String limit) {
        String query = "SELECT " + columns + " FROM " + FlowManager.getModelAdapter(table).getTableName();
        if (hasWhere) {
            query += " WHERE " + where.getQuery(args);
        }
        return query + orderBy + limit;
    }
}
