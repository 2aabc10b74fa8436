/*
 * Shared stateless factory: create returns the single INSTANCE, and each get builds a new
 * presenter, which needs no dependencies.
 */
package com.velvolor.applock.features.setting;

import dagger.internal.Factory;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private static final SettingPresenter_Factory INSTANCE = new SettingPresenter_Factory();

  @Override
  public SettingPresenter get() {
    return new SettingPresenter();
  }

  public static SettingPresenter_Factory create() {
    return INSTANCE;
  }
}
