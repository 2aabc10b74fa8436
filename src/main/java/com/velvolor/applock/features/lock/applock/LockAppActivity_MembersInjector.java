/*
 * injectMembers takes one presenter from the Provider per call and passes it to the static
 * injectPresenter. That method writes the activity's package-private field and can also be called
 * directly with any presenter.
 */
package com.velvolor.applock.features.lock.applock;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LockAppActivity's injected presenter field from a Provider.
 */
public final class LockAppActivity_MembersInjector implements MembersInjector<LockAppActivity> {
  private final Provider<LockAppPresenter> presenterProvider;

  public LockAppActivity_MembersInjector(Provider<LockAppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LockAppActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LockAppActivity instance, LockAppPresenter presenter) {
    instance.presenter = presenter;
  }
}
