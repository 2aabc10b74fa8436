package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Working replacement for DBFlow's FlowCursor over android.database.sqlite: a Cursor with the
 * by-name and boolean reads that the *_Table adapters use.
 */
public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Null when the column is missing or NULL.
     */
    public String getStringOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getString(index) : null;
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
