/*
 * DBFlow adapter that maps ItemAppScreenLock objects to the SQLite table of the same name, with
 * columns namePackage, nameApp and isScreenLock and namePackage as the primary key. Queries use
 * the static Property fields to name columns. The bind methods write model fields into the insert,
 * update and delete statements in the order of the SQL strings at the end, and loadFromCursor
 * copies a result row back into a model. A schema change must be applied to the properties, the
 * bind methods, loadFromCursor and every SQL string in step.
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

public final class ItemAppScreenLock_Table extends ModelAdapter<ItemAppScreenLock> {
    public static final Property<String> namePackage = new Property<String>(ItemAppScreenLock.class, "namePackage");

    public static final Property<String> nameApp = new Property<String>(ItemAppScreenLock.class, "nameApp");

    public static final Property<Boolean> isScreenLock = new Property<Boolean>(ItemAppScreenLock.class, "isScreenLock");

    /**
     * Listed in the same order as the columns in the create and insert statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {namePackage,nameApp,isScreenLock};

    public ItemAppScreenLock_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ItemAppScreenLock> getModelClass() {
        return ItemAppScreenLock.class;
    }

    @Override
    public final ItemAppScreenLock newInstance() {
        return new ItemAppScreenLock();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final Property getProperty(String columnName) {
        // The name is quoted with backticks before the switch, so nameApp and `nameApp` both
        // match; an unknown name raises IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`namePackage`": {
                return namePackage;
            }
            case "`nameApp`": {
                return nameApp;
            }
            case "`isScreenLock`": {
                return isScreenLock;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ItemAppScreenLock model) {
        values.put("`namePackage`", model.getNamePackage());
        values.put("`nameApp`", model.getNameApp());
        // The flag is stored as INTEGER 1 or 0, because SQLite has no separate boolean type.
        values.put("`isScreenLock`", model.isScreenLock() ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ItemAppScreenLock model,
                                            int start) {
        // Placeholders are numbered from start plus one, so with start 0 namePackage goes to ?1,
        // nameApp to ?2 and isScreenLock to ?3; a caller that has already bound earlier values
        // passes their count as start.
        statement.bindStringOrNull(1 + start, model.getNamePackage());
        statement.bindStringOrNull(2 + start, model.getNameApp());
        statement.bindLong(3 + start, model.isScreenLock() ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ItemAppScreenLock model) {
        statement.bindStringOrNull(1, model.getNamePackage());
        statement.bindStringOrNull(2, model.getNameApp());
        statement.bindLong(3, model.isScreenLock() ? 1L : 0L);
        // Fills the WHERE namePackage=? of the update SQL with the model's current package, so the
        // update reaches the row only if that key is unchanged since it was read.
        statement.bindStringOrNull(4, model.getNamePackage());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ItemAppScreenLock model) {
        // The delete query has one placeholder, the primary key.
        statement.bindStringOrNull(1, model.getNamePackage());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ItemAppScreenLock model) {
        model.setNamePackage(cursor.getStringOrDefault("namePackage"));
        model.setNameApp(cursor.getStringOrDefault("nameApp"));
        int index_isScreenLock = cursor.getColumnIndex("isScreenLock");
        // If the cursor lacks the column (index -1) or the value is SQL NULL, the flag loads as
        // false.
        if (index_isScreenLock != -1 && !cursor.isNull(index_isScreenLock)) {
            model.setScreenLock(cursor.getBoolean(index_isScreenLock));
        } else {
            model.setScreenLock(false);
        }
    }

    @Override
    public final boolean exists(ItemAppScreenLock model, DatabaseWrapper wrapper) {
        // Counts rows whose namePackage equals the model's, and true means at least one exists;
        // DBFlow's save relies on this to decide between insert and update.
        return SQLite.selectCountOf()
        .from(ItemAppScreenLock.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ItemAppScreenLock model) {
        OperatorGroup clause = OperatorGroup.clause();
        // namePackage is the sole key column, so identity is one equality test.
        clause.and(namePackage.eq(model.getNamePackage()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so this string alone does not change
        // the columns of an installed database.
        return "CREATE TABLE IF NOT EXISTS `ItemAppScreenLock`(`namePackage` TEXT, `nameApp` TEXT, `isScreenLock` INTEGER, PRIMARY KEY(`namePackage`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ItemAppScreenLock`(`namePackage`,`nameApp`,`isScreenLock`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ItemAppScreenLock` SET `namePackage`=?,`nameApp`=?,`isScreenLock`=? WHERE `namePackage`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ItemAppScreenLock` WHERE `namePackage`=?";
    }

    @Override
    public final String getTableName() {
        return "`ItemAppScreenLock`";
    }
}
