/*
 * Supplies the FragmentManager from ActivityModule.providerFragmentManager to the dependency
 * graph. An instance wraps one module through create and calls the module afresh on every get. The
 * static proxy makes the same call on a module passed in directly. Both paths throw a
 * NullPointerException with the given message if the module returns null.
 */
package com.velvolor.applock.injection.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProviderFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProviderFragmentManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(module.providerFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProviderFragmentManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProviderFragmentManagerFactory(module);
  }

  public static FragmentManager proxyProviderFragmentManager(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providerFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
