package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Working replacement for DBFlow's FlowManager over android.database.sqlite: init loads the
 * project's GeneratedDatabaseHolder by name, which registers every database and table adapter.
 */
public class FlowManager {
    private static Context context;
    private static DatabaseHolder databaseHolder;

    public static void init(FlowConfig flowConfig) {
        context = flowConfig.getContext();
        try {
            databaseHolder = (DatabaseHolder) Class.forName(
                    "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedDatabaseHolder not found", e);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * An unregistered class gives null here, where DBFlow throws InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseHolder.getDatabaseForTable(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
