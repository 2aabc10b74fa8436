package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Working replacement for DBFlow's ModelAdapter over android.database.sqlite: save, insert, update
 * and delete run the subclass's statements with the values its bind methods put in.
 */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getTableName();

    /**
     * When the row exists but the update changes no row, this returns false, while DBFlow's saver
     * then falls back to an insert.
     */
    public boolean save(T model) {
        if (exists(model, databaseDefinition.getWritableDatabase())) {
            return update(model);
        }
        return insert(model) != -1;
    }

    /**
     * The new row id is only returned, not written back into the model as DBFlow does for
     * auto-increment keys.
     */
    public long insert(T model) {
        DatabaseStatement statement = databaseDefinition.getWritableDatabase()
                .compileStatement(getCompiledStatementQuery());
        bindToInsertStatement(statement, model, 0);
        return statement.executeInsert();
    }

    public boolean update(T model) {
        DatabaseStatement statement = databaseDefinition.getWritableDatabase()
                .compileStatement(getUpdateStatementQuery());
        bindToUpdateStatement(statement, model);
        return statement.executeUpdateDelete() > 0;
    }

    public boolean delete(T model) {
        DatabaseStatement statement = databaseDefinition.getWritableDatabase()
                .compileStatement(getDeleteStatementQuery());
        bindToDeleteStatement(statement, model);
        return statement.executeUpdateDelete() > 0;
    }
}
