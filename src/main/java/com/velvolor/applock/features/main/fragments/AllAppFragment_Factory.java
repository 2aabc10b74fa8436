/*
 * Dagger factory for AllAppFragment. get builds the fragment with its no-argument constructor,
 * then writes the adapter field through the members injector. Each call therefore returns a new
 * fragment holding a freshly provided AllAppAdapter.
 */
package com.velvolor.applock.features.main.fragments;

import com.velvolor.applock.features.main.adapters.AllAppAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAppFragment_Factory implements Factory<AllAppFragment> {
  private final Provider<AllAppAdapter> allAppAdapterProvider;

  public AllAppFragment_Factory(Provider<AllAppAdapter> allAppAdapterProvider) {
    this.allAppAdapterProvider = allAppAdapterProvider;
  }

  @Override
  public AllAppFragment get() {
    AllAppFragment instance = newAllAppFragment();
    AllAppFragment_MembersInjector.injectAllAppAdapter(instance, allAppAdapterProvider.get());
    return instance;
  }

  public static AllAppFragment_Factory create(Provider<AllAppAdapter> allAppAdapterProvider) {
    return new AllAppFragment_Factory(allAppAdapterProvider);
  }

  /**
   * This is a plain constructor call with no field injection, so the adapter field stays null
   * until something injects it.
   */
  public static AllAppFragment newAllAppFragment() {
    return new AllAppFragment();
  }
}
