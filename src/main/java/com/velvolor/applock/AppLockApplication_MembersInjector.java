/*
 * Fills AppLockApplication's package-visible preferencesHelper field. injectMembers takes one
 * value from the provider on each call and passes it to the static injectPreferencesHelper, which
 * callers holding a ready PreferencesHelper can also use directly.
 */
package com.velvolor.applock;

import com.velvolor.applock.data.helper.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockApplication_MembersInjector implements MembersInjector<AppLockApplication> {
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public AppLockApplication_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static MembersInjector<AppLockApplication> create(Provider<PreferencesHelper> preferencesHelperProvider) {
        return new AppLockApplication_MembersInjector(preferencesHelperProvider);
    }

    @Override
    public void injectMembers(AppLockApplication instance) {
        injectPreferencesHelper(instance, preferencesHelperProvider.get());
    }

    public static void injectPreferencesHelper(AppLockApplication instance, PreferencesHelper preferencesHelper) {
        // Direct field write, which needs preferencesHelper to stay non-private in
        // AppLockApplication.
        instance.preferencesHelper = preferencesHelper;
    }
}
