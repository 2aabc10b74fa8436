/*
 * Maps ImageSecurity objects onto the SQLite table ItemImage for DBFlow, with columns path, name
 * and isNewCapture and path as the primary key. The static Property fields let queries name these
 * columns with types. The bind methods copy model fields into the insert, update and delete
 * statements in the same column order as the SQL strings returned below, and loadFromCursor reads
 * them back into a model. Adding or renaming a column means changing the properties, every bind
 * method, loadFromCursor and all four SQL strings together.
 */
package com.velvolor.applock.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ImageSecurity_Table extends ModelAdapter<ImageSecurity> {
    public static final Property<String> path = new Property<String>(ImageSecurity.class, "path");

    public static final Property<String> name = new Property<String>(ImageSecurity.class, "name");

    public static final Property<Boolean> isNewCapture = new Property<Boolean>(ImageSecurity.class, "isNewCapture");

    /**
     * Keeps the same order as the create and insert SQL, namely path, name, isNewCapture.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {path,name,isNewCapture};

    public ImageSecurity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ImageSecurity> getModelClass() {
        return ImageSecurity.class;
    }

    @Override
    public final ImageSecurity newInstance() {
        return new ImageSecurity();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final Property getProperty(String columnName) {
        // The name is backtick-quoted first, so path and `path` both resolve to the same property;
        // any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`path`": {
                return path;
            }
            case "`name`": {
                return name;
            }
            case "`isNewCapture`": {
                return isNewCapture;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ImageSecurity model) {
        values.put("`path`", model.getPath());
        values.put("`name`", model.getName());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        values.put("`isNewCapture`", model.isNewCapture() ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ImageSecurity model,
                                            int start) {
        // start shifts every placeholder, so with start 0 path binds to ?1, name to ?2 and
        // isNewCapture to ?3, and with start 3 they bind to ?4 to ?6.
        statement.bindStringOrNull(1 + start, model.getPath());
        statement.bindStringOrNull(2 + start, model.getName());
        statement.bindLong(3 + start, model.isNewCapture() ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ImageSecurity model) {
        statement.bindStringOrNull(1, model.getPath());
        statement.bindStringOrNull(2, model.getName());
        statement.bindLong(3, model.isNewCapture() ? 1L : 0L);
        // The fourth placeholder is the WHERE path=? of the update query; it takes the model's
        // current path, so a row is matched only while that path still equals the stored key.
        statement.bindStringOrNull(4, model.getPath());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ImageSecurity model) {
        // Binds the single placeholder of the delete query, which is the primary key path.
        statement.bindStringOrNull(1, model.getPath());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ImageSecurity model) {
        model.setPath(cursor.getStringOrDefault("path"));
        model.setName(cursor.getStringOrDefault("name"));
        int index_isNewCapture = cursor.getColumnIndex("isNewCapture");
        // A column missing from the cursor (index -1) and a SQL NULL both load as false.
        if (index_isNewCapture != -1 && !cursor.isNull(index_isNewCapture)) {
            model.setNewCapture(cursor.getBoolean(index_isNewCapture));
        } else {
            model.setNewCapture(false);
        }
    }

    @Override
    public final boolean exists(ImageSecurity model, DatabaseWrapper wrapper) {
        // Runs a COUNT over rows with this model's path and returns true when at least one is
        // found; DBFlow's save uses this to choose between insert and update.
        return SQLite.selectCountOf()
        .from(ImageSecurity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ImageSecurity model) {
        OperatorGroup clause = OperatorGroup.clause();
        // path is the only key column, so the row identity is this one equality.
        clause.and(path.eq(model.getPath()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when ItemImage already exists, so changing columns here
        // does not alter an existing table without a migration.
        return "CREATE TABLE IF NOT EXISTS `ItemImage`(`path` TEXT, `name` TEXT, `isNewCapture` INTEGER, PRIMARY KEY(`path`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ItemImage`(`path`,`name`,`isNewCapture`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ItemImage` SET `path`=?,`name`=?,`isNewCapture`=? WHERE `path`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ItemImage` WHERE `path`=?";
    }

    @Override
    public final String getTableName() {
        return "`ItemImage`";
    }
}
