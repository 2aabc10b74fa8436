/*
 * Dagger factory that creates a LockAppAdapter from the Activity its provider returns; each get
 * call asks the provider again and builds a new adapter.
 */
package com.velvolor.applock.features.main.adapters;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockAppAdapter_Factory implements Factory<LockAppAdapter> {
  private final Provider<Activity> contextProvider;

  public LockAppAdapter_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LockAppAdapter get() {
    // The Activity is read when get runs, not when the factory is created.
    return new LockAppAdapter(contextProvider.get());
  }

  public static LockAppAdapter_Factory create(Provider<Activity> contextProvider) {
    return new LockAppAdapter_Factory(contextProvider);
  }
}
