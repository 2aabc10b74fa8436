/*
 * Dagger module for objects that live as long as the Application: the Application itself, the same
 * object again as the qualified application Context, the preferences file opened through that
 * Context, and two @Singleton objects made from the application.
 */
package com.velvolor.applock.injection.module;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.velvolor.applock.Constants;
import com.velvolor.applock.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        // The Application is returned as the Context, so anything asking for @ApplicationContext
        // gets a context that outlives every activity.
        return application;
    }

    /**
     * The same file WindowEvents opens, so the lock overlay reads what the screens save.
     */
    @Provides
    SharedPreferences provideSharedPreference(@ApplicationContext Context context) {
        return context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    ComponentName getComponentName() {
        // Points at the application's own class inside its own package; @Singleton keeps one
        // instance per component.
        return new ComponentName(application, application.getClass());
    }

    @Provides
    @Singleton
    DevicePolicyManager getDevicePolicyManager() {
        // The system service is looked up once and then reused, because of @Singleton.
        return (DevicePolicyManager) application.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }
}
