/*
 * Dagger subcomponent, scoped with PerFragment and built from FragmentModule, that fills the
 * injected members of three fragment classes through one inject overload per fragment type.
 */
package com.velvolor.applock.injection.component;

import com.velvolor.applock.features.main.fragments.AllAppFragment;
import com.velvolor.applock.features.main.fragments.LockAppFragment;
import com.velvolor.applock.features.main.fragments.ProFragment;
import com.velvolor.applock.injection.PerFragment;
import com.velvolor.applock.injection.module.FragmentModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {

    void inject(ProFragment proFragment);

    void inject(LockAppFragment lockAppFragment);

    void inject(AllAppFragment allAppFragment);
}
