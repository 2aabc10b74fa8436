/*
 * Translates between ItemApplication objects and rows of the ItemApplication table for DBFlow. The
 * Property constants name the four columns for queries. The bind methods copy a model's getters
 * into ContentValues or statement placeholders, and loadFromCursor copies a row back through the
 * setters. Every statement keys on namePackage, so exists, update and delete all find a row by
 * package name, and the SQL strings and bind methods must keep the same column order.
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

/**
 * DBFlow adapter that maps ItemApplication objects to the table of the same name.
 */
public final class ItemApplication_Table extends ModelAdapter<ItemApplication> {
    /**
     * Typed column handles used to build queries, such as namePackage.eq(name) in
     * getPrimaryConditionClause.
     */
    public static final Property<String> namePackage = new Property<String>(ItemApplication.class, "namePackage");

    public static final Property<String> nameApp = new Property<String>(ItemApplication.class, "nameApp");

    public static final Property<Boolean> isLock = new Property<Boolean>(ItemApplication.class, "isLock");

    /**
     * recommand is stored as INTEGER and read and written through the model's getRecommand and
     * setRecommand.
     */
    public static final Property<Integer> recommand = new Property<Integer>(ItemApplication.class, "recommand");

    /**
     * Order must match the placeholders of the insert and update statements: namePackage, nameApp,
     * isLock, recommand.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {namePackage,nameApp,isLock,recommand};

    public ItemApplication_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ItemApplication> getModelClass() {
        return ItemApplication.class;
    }

    @Override
    public final ItemApplication newInstance() {
        return new ItemApplication();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final Property getProperty(String columnName) {
        // Quotes bare names, so "nameApp" is looked up as "`nameApp`".
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        // Matching is case-sensitive, so a name in another case also falls through to the default
        // branch.
        switch (columnName) {
            case "`namePackage`": {
                return namePackage;
            }
            case "`nameApp`": {
                return nameApp;
            }
            case "`isLock`": {
                return isLock;
            }
            case "`recommand`": {
                return recommand;
            }
            default: {
                // Names of columns from other tables land here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ItemApplication model) {
        // Keys carry backticks to match the quoted column names used in the SQL strings.
        values.put("`namePackage`", model.getNamePackage());
        values.put("`nameApp`", model.getNameApp());
        // Stored as INTEGER: 1 when locked, 0 when not.
        values.put("`isLock`", model.isLock() ? 1 : 0);
        values.put("`recommand`", model.getRecommand());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ItemApplication model,
                                            int start) {
        // Indices are offset by start. For example, start 0 binds namePackage to placeholder 1.
        statement.bindStringOrNull(1 + start, model.getNamePackage());
        statement.bindStringOrNull(2 + start, model.getNameApp());
        // Uses the same 1/0 encoding for isLock as bindToInsertValues, so rows written either way
        // read back alike.
        statement.bindLong(3 + start, model.isLock() ? 1L : 0L);
        statement.bindLong(4 + start, model.getRecommand());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ItemApplication model) {
        // The four SET values are bound in ALL_COLUMN_PROPERTIES order, so changing a column means
        // changing this method, getUpdateStatementQuery and both insert binders together.
        statement.bindStringOrNull(1, model.getNamePackage());
        statement.bindStringOrNull(2, model.getNameApp());
        statement.bindLong(3, model.isLock() ? 1L : 0L);
        statement.bindLong(4, model.getRecommand());
        // Placeholder 5 is the WHERE key, taken from the same package name that SET writes.
        statement.bindStringOrNull(5, model.getNamePackage());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ItemApplication model) {
        // A null package name binds SQL NULL, and `namePackage`=NULL is never true in SQL, so no
        // row is deleted.
        statement.bindStringOrNull(1, model.getNamePackage());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ItemApplication model) {
        model.setNamePackage(cursor.getStringOrDefault("namePackage"));
        model.setNameApp(cursor.getStringOrDefault("nameApp"));
        int index_isLock = cursor.getColumnIndex("isLock");
        // A missing column or a NULL value both load as false.
        if (index_isLock != -1 && !cursor.isNull(index_isLock)) {
            // Reads back the 1/0 value that the binders write for isLock.
            model.setLock(cursor.getBoolean(index_isLock));
        } else {
            model.setLock(false);
        }
        int index_recommand = cursor.getColumnIndex("recommand");
        // Same rule as for isLock: a missing or NULL recommand loads as 0.
        if (index_recommand != -1 && !cursor.isNull(index_recommand)) {
            model.setRecommand(cursor.getInt(index_recommand));
        } else {
            model.setRecommand(0);
        }
    }

    @Override
    public final boolean exists(ItemApplication model, DatabaseWrapper wrapper) {
        // Counts rows whose namePackage matches and reports whether there are any. A stored row
        // with the same package name counts even if its other columns differ.
        return SQLite.selectCountOf()
        .from(ItemApplication.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ItemApplication model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The row is identified by package name alone.
        clause.and(namePackage.eq(model.getNamePackage()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an already created table.
        return "CREATE TABLE IF NOT EXISTS `ItemApplication`(`namePackage` TEXT, `nameApp` TEXT, `isLock` INTEGER, `recommand` INTEGER, PRIMARY KEY(`namePackage`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The four placeholders take values 1 to 4 from bindToInsertStatement, in the column order
        // listed here.
        return "INSERT INTO `ItemApplication`(`namePackage`,`nameApp`,`isLock`,`recommand`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has five placeholders: four SET values and the WHERE key, all bound by
        // bindToUpdateStatement.
        return "UPDATE `ItemApplication` SET `namePackage`=?,`nameApp`=?,`isLock`=?,`recommand`=? WHERE `namePackage`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ItemApplication` WHERE `namePackage`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks so it can be placed straight into SQL.
        return "`ItemApplication`";
    }
}
