/*
 * Dagger module that provides the activity hosting one fragment passed in at construction.
 */
package com.velvolor.applock.injection.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Activity provideActivity() {
        // This is null while the fragment is not attached, and the factory's null check then
        // throws.
        return fragment.getActivity();
    }
}
