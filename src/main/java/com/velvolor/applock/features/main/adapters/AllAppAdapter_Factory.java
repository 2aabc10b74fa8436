/*
 * Dagger factory that creates an AllAppAdapter from the Activity its provider returns; each get
 * call asks the provider again and builds a new adapter.
 */
package com.velvolor.applock.features.main.adapters;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAppAdapter_Factory implements Factory<AllAppAdapter> {
  private final Provider<Activity> contextProvider;

  public AllAppAdapter_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AllAppAdapter get() {
    // The Activity is read when get runs, not when the factory is created.
    return new AllAppAdapter(contextProvider.get());
  }

  public static AllAppAdapter_Factory create(Provider<Activity> contextProvider) {
    return new AllAppAdapter_Factory(contextProvider);
  }
}
