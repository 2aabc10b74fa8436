package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Working replacement for DBFlow's FlowConfig over android.database.sqlite: carries the
 * application context to FlowManager.init.
 */
public class FlowConfig {
    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
