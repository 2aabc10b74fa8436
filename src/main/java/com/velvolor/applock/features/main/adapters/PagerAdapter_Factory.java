/*
 * Dagger factory that creates a PagerAdapter from the FragmentManager its provider returns; each
 * get call asks the provider again and builds a new adapter.
 */
package com.velvolor.applock.features.main.adapters;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerAdapter_Factory implements Factory<PagerAdapter> {
  private final Provider<FragmentManager> fmProvider;

  public PagerAdapter_Factory(Provider<FragmentManager> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public PagerAdapter get() {
    // The FragmentManager is read when get runs, not when the factory is created.
    return new PagerAdapter(fmProvider.get());
  }

  public static PagerAdapter_Factory create(Provider<FragmentManager> fmProvider) {
    return new PagerAdapter_Factory(fmProvider);
  }
}
