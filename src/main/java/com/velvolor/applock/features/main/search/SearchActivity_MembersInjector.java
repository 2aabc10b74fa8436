/*
 * injectMembers asks each Provider for one value. It writes the adapter first and then the
 * presenter into SearchActivity's package-private fields through the two static setters. Each
 * setter can also be called on its own.
 */
package com.velvolor.applock.features.main.search;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchActivity's injected adapter and presenter fields from their Providers.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ListAppSearchAdapter> listAppSearchAdapterProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  /**
   * The Providers are kept rather than resolved here, so each injectMembers call gets whatever
   * they supply at that moment.
   */
  public SearchActivity_MembersInjector(
      Provider<ListAppSearchAdapter> listAppSearchAdapterProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    this.listAppSearchAdapterProvider = listAppSearchAdapterProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectListAppSearchAdapter(instance, listAppSearchAdapterProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  public static void injectListAppSearchAdapter(SearchActivity instance,
      ListAppSearchAdapter listAppSearchAdapter) {
    instance.listAppSearchAdapter = listAppSearchAdapter;
  }

  public static void injectSearchPresenter(SearchActivity instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
