/*
 * Supplies AppModule's ComponentName through get on an instance made by create, or through the
 * static proxy given a module. Each call asks the module again. A null result throws a
 * NullPointerException instead of being injected.
 */
package com.velvolor.applock.injection.module;

import android.content.ComponentName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetComponentNameFactory implements Factory<ComponentName> {
  private final AppModule module;

  public AppModule_GetComponentNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ComponentName get() {
    return Preconditions.checkNotNull(
        module.getComponentName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetComponentNameFactory create(AppModule module) {
    return new AppModule_GetComponentNameFactory(module);
  }

  public static ComponentName proxyGetComponentName(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getComponentName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
