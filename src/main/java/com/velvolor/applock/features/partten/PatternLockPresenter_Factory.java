/*
 * Supplies PatternLockPresenter instances from one shared factory object. get builds a fresh
 * presenter on every call, so this factory shares no presenter between activities.
 */
package com.velvolor.applock.features.partten;

import dagger.internal.Factory;

public final class PatternLockPresenter_Factory implements Factory<PatternLockPresenter> {
  private static final PatternLockPresenter_Factory INSTANCE = new PatternLockPresenter_Factory();

  @Override
  public PatternLockPresenter get() {
    return new PatternLockPresenter();
  }

  public static PatternLockPresenter_Factory create() {
    return INSTANCE;
  }
}
