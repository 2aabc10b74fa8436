/*
 * Fills the injected presenter field of PatternLockActivity. injectMembers asks the provider for a
 * presenter on each call and hands it to the static setter, which writes the package-private field
 * directly; create builds the same injector.
 */
package com.velvolor.applock.features.partten;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternLockActivity_MembersInjector
    implements MembersInjector<PatternLockActivity> {
  private final Provider<PatternLockPresenter> patternLockPresenterProvider;

  public PatternLockActivity_MembersInjector(
      Provider<PatternLockPresenter> patternLockPresenterProvider) {
    this.patternLockPresenterProvider = patternLockPresenterProvider;
  }

  public static MembersInjector<PatternLockActivity> create(
      Provider<PatternLockPresenter> patternLockPresenterProvider) {
    return new PatternLockActivity_MembersInjector(patternLockPresenterProvider);
  }

  @Override
  public void injectMembers(PatternLockActivity instance) {
    injectPatternLockPresenter(instance, patternLockPresenterProvider.get());
  }

  public static void injectPatternLockPresenter(PatternLockActivity instance,
      PatternLockPresenter patternLockPresenter) {
    instance.patternLockPresenter = patternLockPresenter;
  }
}
