/*
 * Dagger members injector that fills the allAppAdapter field of AllAppFragment. injectMembers asks
 * the provider for an adapter on each call and hands it to the static setter. The fragment factory
 * calls that setter directly.
 */
package com.velvolor.applock.features.main.fragments;

import com.velvolor.applock.features.main.adapters.AllAppAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllAppFragment_MembersInjector implements MembersInjector<AllAppFragment> {
  private final Provider<AllAppAdapter> allAppAdapterProvider;

  public AllAppFragment_MembersInjector(Provider<AllAppAdapter> allAppAdapterProvider) {
    this.allAppAdapterProvider = allAppAdapterProvider;
  }

  public static MembersInjector<AllAppFragment> create(
      Provider<AllAppAdapter> allAppAdapterProvider) {
    return new AllAppFragment_MembersInjector(allAppAdapterProvider);
  }

  @Override
  public void injectMembers(AllAppFragment instance) {
    injectAllAppAdapter(instance, allAppAdapterProvider.get());
  }

  public static void injectAllAppAdapter(AllAppFragment instance, AllAppAdapter allAppAdapter) {
    // This is a direct field write, so the field must not be private.
    instance.allAppAdapter = allAppAdapter;
  }
}
