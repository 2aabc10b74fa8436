/*
 * Supplies AppModule's DevicePolicyManager to the graph. create wraps a module whose
 * getDevicePolicyManager is called on each get, and the static proxy calls it on a module passed
 * directly. A null result raises a NullPointerException with the stated message rather than being
 * injected.
 */
package com.velvolor.applock.injection.module;

import android.app.admin.DevicePolicyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetDevicePolicyManagerFactory implements Factory<DevicePolicyManager> {
  private final AppModule module;

  public AppModule_GetDevicePolicyManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyManager get() {
    return Preconditions.checkNotNull(module.getDevicePolicyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetDevicePolicyManagerFactory create(AppModule module) {
    return new AppModule_GetDevicePolicyManagerFactory(module);
  }

  public static DevicePolicyManager proxyGetDevicePolicyManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.getDevicePolicyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
