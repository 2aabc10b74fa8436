/*
 * Fills SettingActivity's presenter field from a provider, fetching one presenter per
 * injectMembers call; the static injectSettingPresenter writes the field directly, which needs
 * that field to be package-visible rather than private.
 */
package com.velvolor.applock.features.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> settingPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> settingPresenterProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> settingPresenterProvider) {
    return new SettingActivity_MembersInjector(settingPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectSettingPresenter(instance, settingPresenterProvider.get());
  }

  public static void injectSettingPresenter(SettingActivity instance,
      SettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }
}
