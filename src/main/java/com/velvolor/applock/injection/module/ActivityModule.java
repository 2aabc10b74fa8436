/*
 * Dagger module built around one activity passed in at construction; it provides that activity and
 * its support fragment manager to the graph that includes it.
 */
package com.velvolor.applock.injection.module;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    FragmentManager providerFragmentManager() {
        // The cast requires the activity to be a FragmentActivity; any other Activity subclass
        // throws ClassCastException here.
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }
}
