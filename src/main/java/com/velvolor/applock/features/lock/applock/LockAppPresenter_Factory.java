/*
 * Dagger factory that builds a LockAppPresenter from a provider of the Application.
 */
package com.velvolor.applock.features.lock.applock;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockAppPresenter_Factory implements Factory<LockAppPresenter> {

    private final Provider<Application> applicationProvider;

    public LockAppPresenter_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public LockAppPresenter get() {
        // Each call builds a new presenter, taking the Application from the provider at that
        // moment.
        return new LockAppPresenter(this.applicationProvider.get());
    }

    /**
     * Static shortcut equal to calling the constructor.
     */
    public static LockAppPresenter_Factory create(Provider<Application> provider) {
        return new LockAppPresenter_Factory(provider);
    }
}
