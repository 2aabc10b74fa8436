/*
 * Dagger factory that builds a new ScreenLockAppAdapter on every get(), passing the Activity the
 * provider returns at that moment. create only wraps the provider and builds nothing yet.
 */
package com.velvolor.applock.features.screenLockApp.adapter;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenLockAppAdapter_Factory implements Factory<ScreenLockAppAdapter> {
  private final Provider<Activity> activityProvider;

  public ScreenLockAppAdapter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ScreenLockAppAdapter get() {
    return new ScreenLockAppAdapter(activityProvider.get());
  }

  public static ScreenLockAppAdapter_Factory create(Provider<Activity> activityProvider) {
    return new ScreenLockAppAdapter_Factory(activityProvider);
  }
}
