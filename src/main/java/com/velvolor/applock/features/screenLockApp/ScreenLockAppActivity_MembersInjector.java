/*
 * Assigns the injected ScreenLockAppAdapter to ScreenLockAppActivity. The provider is kept at
 * construction and queried in injectMembers once per injected activity. The static setter writes
 * the package-private field and can also be called on its own with any adapter.
 */
package com.velvolor.applock.features.screenLockApp;

import com.velvolor.applock.features.screenLockApp.adapter.ScreenLockAppAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenLockAppActivity_MembersInjector
    implements MembersInjector<ScreenLockAppActivity> {
  /**
   * A provider is held instead of one adapter, so each injection gets whatever the provider
   * returns at that time.
   */
  private final Provider<ScreenLockAppAdapter> screenLockAppAdapterProvider;

  public ScreenLockAppActivity_MembersInjector(
      Provider<ScreenLockAppAdapter> screenLockAppAdapterProvider) {
    this.screenLockAppAdapterProvider = screenLockAppAdapterProvider;
  }

  public static MembersInjector<ScreenLockAppActivity> create(
      Provider<ScreenLockAppAdapter> screenLockAppAdapterProvider) {
    return new ScreenLockAppActivity_MembersInjector(screenLockAppAdapterProvider);
  }

  @Override
  public void injectMembers(ScreenLockAppActivity instance) {
    injectScreenLockAppAdapter(instance, screenLockAppAdapterProvider.get());
  }

  public static void injectScreenLockAppAdapter(ScreenLockAppActivity instance,
      ScreenLockAppAdapter screenLockAppAdapter) {
    instance.screenLockAppAdapter = screenLockAppAdapter;
  }
}
