/*
 * Supplies the preferences file as a Dagger Factory: get first reads a Context from the stored
 * provider, then hands it to AppModule.provideSharedPreference. The static proxy skips the
 * provider and takes the context as an argument.
 */
package com.velvolor.applock.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Read on each get, not in the constructor, so the context is resolved only when preferences are
   * requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // contextProvider.get runs before the module call, and a null from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideSharedPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPreferenceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /**
   * Static path usable without a factory instance. It applies the same null check.
   */
  public static SharedPreferences proxyProvideSharedPreference(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
