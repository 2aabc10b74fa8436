/*
 * Dagger factory for LockAppFragment. get builds the fragment with its no-argument constructor,
 * then sets the adapter field through the members injector. Each call therefore returns a new
 * fragment with a freshly provided LockAppAdapter.
 */
package com.velvolor.applock.features.main.fragments;

import com.velvolor.applock.features.main.adapters.LockAppAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockAppFragment_Factory implements Factory<LockAppFragment> {
  private final Provider<LockAppAdapter> lockAppAdapterProvider;

  public LockAppFragment_Factory(Provider<LockAppAdapter> lockAppAdapterProvider) {
    this.lockAppAdapterProvider = lockAppAdapterProvider;
  }

  @Override
  public LockAppFragment get() {
    LockAppFragment instance = newLockAppFragment();
    LockAppFragment_MembersInjector.injectLockAppAdapter(instance, lockAppAdapterProvider.get());
    return instance;
  }

  public static LockAppFragment_Factory create(Provider<LockAppAdapter> lockAppAdapterProvider) {
    return new LockAppFragment_Factory(lockAppAdapterProvider);
  }

  /**
   * This is a plain constructor call with no field injection, so lockAppAdapter stays null until
   * something injects it.
   */
  public static LockAppFragment newLockAppFragment() {
    return new LockAppFragment();
  }
}
