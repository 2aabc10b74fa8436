/*
 * Dagger members injector that fills the lockAppAdapter field of LockAppFragment. injectMembers
 * asks the provider for a new adapter on each call and passes it to the static setter. The
 * fragment factory also calls that setter directly.
 */
package com.velvolor.applock.features.main.fragments;

import com.velvolor.applock.features.main.adapters.LockAppAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockAppFragment_MembersInjector implements MembersInjector<LockAppFragment> {
  private final Provider<LockAppAdapter> lockAppAdapterProvider;

  public LockAppFragment_MembersInjector(Provider<LockAppAdapter> lockAppAdapterProvider) {
    this.lockAppAdapterProvider = lockAppAdapterProvider;
  }

  public static MembersInjector<LockAppFragment> create(
      Provider<LockAppAdapter> lockAppAdapterProvider) {
    return new LockAppFragment_MembersInjector(lockAppAdapterProvider);
  }

  @Override
  public void injectMembers(LockAppFragment instance) {
    injectLockAppAdapter(instance, lockAppAdapterProvider.get());
  }

  public static void injectLockAppAdapter(LockAppFragment instance, LockAppAdapter lockAppAdapter) {
    // This is a direct field write, so the field must not be private.
    instance.lockAppAdapter = lockAppAdapter;
  }
}
