/*
 * Root @Singleton component built from AppModule. It injects the application object and exposes
 * its context, Application, ComponentName and DevicePolicyManager to dependent components.
 */
package com.velvolor.applock.injection.component;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.injection.ApplicationContext;
import com.velvolor.applock.injection.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(AppLockApplication application);

    @ApplicationContext Context context();

    Application application();

    ComponentName getComponentName();

    DevicePolicyManager getDevicePolicyManager();
}
