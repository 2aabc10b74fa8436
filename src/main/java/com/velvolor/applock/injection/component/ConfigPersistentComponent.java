/*
 * Middle component that depends on AppComponent and hands out the activity and fragment
 * subcomponents. Each receives its own module instance.
 */
package com.velvolor.applock.injection.component;

import com.velvolor.applock.injection.ConfigPersistent;
import com.velvolor.applock.injection.module.ActivityModule;
import com.velvolor.applock.injection.module.FragmentModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = AppComponent.class)
public interface ConfigPersistentComponent {
    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);
}
