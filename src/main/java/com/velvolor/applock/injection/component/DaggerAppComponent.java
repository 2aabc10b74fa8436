/*
 * Implements AppComponent on top of a single AppModule supplied through the Builder. ComponentName
 * and DevicePolicyManager come from DoubleCheck providers, so each is created once and reused for
 * this component's lifetime. Context, Application and SharedPreferences are fetched from the
 * module on every call. inject() gives AppLockApplication a PreferencesHelper built over those
 * SharedPreferences.
 */
package com.velvolor.applock.injection.component;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.AppLockApplication_MembersInjector;
import com.velvolor.applock.data.helper.PreferencesHelper;
import com.velvolor.applock.injection.module.AppModule;
import com.velvolor.applock.injection.module.AppModule_GetComponentNameFactory;
import com.velvolor.applock.injection.module.AppModule_GetDevicePolicyManagerFactory;
import com.velvolor.applock.injection.module.AppModule_ProvideApplicationFactory;
import com.velvolor.applock.injection.module.AppModule_ProvideContextFactory;
import com.velvolor.applock.injection.module.AppModule_ProvideSharedPreferenceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private Provider<ComponentName> getComponentNameProvider;

  private Provider<DevicePolicyManager> getDevicePolicyManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached. Every call goes through the module again, using the context returned by context().
   */
  private SharedPreferences getSharedPreferences() {
    return AppModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(appModule, context());
  }

  /**
   * A new PreferencesHelper is built on each call. Only inject() uses it, so each injection gets
   * its own helper.
   */
  private PreferencesHelper getPreferencesHelper() {
    return new PreferencesHelper(getSharedPreferences());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appModule = builder.appModule;
    // DoubleCheck wraps the factory so the first get() creates the value and later calls return
    // that same instance.
    this.getComponentNameProvider =
        DoubleCheck.provider(AppModule_GetComponentNameFactory.create(builder.appModule));
    this.getDevicePolicyManagerProvider =
        DoubleCheck.provider(AppModule_GetDevicePolicyManagerFactory.create(builder.appModule));
  }

  @Override
  public Context context() {
    return AppModule_ProvideContextFactory.proxyProvideContext(appModule);
  }

  @Override
  public Application application() {
    return AppModule_ProvideApplicationFactory.proxyProvideApplication(appModule);
  }

  @Override
  public ComponentName getComponentName() {
    return getComponentNameProvider.get();
  }

  @Override
  public DevicePolicyManager getDevicePolicyManager() {
    return getDevicePolicyManagerProvider.get();
  }

  @Override
  public void inject(AppLockApplication application) {
    injectAppLockApplication(application);
  }

  private AppLockApplication injectAppLockApplication(AppLockApplication instance) {
    // This is the only member that gets injected on the application object.
    AppLockApplication_MembersInjector.injectPreferencesHelper(instance, getPreferencesHelper());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // build() refuses to run without a module, so appModule is never null inside the component.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails here at once, through checkNotNull, rather than later at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
