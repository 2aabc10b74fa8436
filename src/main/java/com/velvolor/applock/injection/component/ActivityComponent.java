/*
 * Dagger subcomponent scoped @PerActivity, built from ActivityModule and obtained through
 * ConfigPersistentComponent.activityComponent. It declares member injection for eleven activity
 * types. Callers pass their activity to the matching inject overload, which fills that activity's
 * injected fields. Overloads are chosen by the static argument type, so an activity type must be
 * listed here before it can be injected.
 */
package com.velvolor.applock.injection.component;

import com.velvolor.applock.features.camera.CameraActivity;
import com.velvolor.applock.features.image.ImageIntruderSelfieActivity;
import com.velvolor.applock.features.lock.applock.LockAppActivity;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.features.main.search.SearchActivity;
import com.velvolor.applock.features.partten.PatternLockActivity;
import com.velvolor.applock.features.screenLockApp.ScreenLockAppActivity;
import com.velvolor.applock.features.setpincode.SetPinCodeActivity;
import com.velvolor.applock.features.setting.SettingActivity;
import com.velvolor.applock.features.splash.SplashActivity;
import com.velvolor.applock.features.theme.ThemeActivity;
import com.velvolor.applock.injection.PerActivity;
import com.velvolor.applock.injection.module.ActivityModule;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {
    void inject(LockAppActivity lockAppActivity);
    void inject(MainActivity mainActivity);
    void inject(PatternLockActivity patternLockActivity);
    void inject(SearchActivity searchActivity);
    void inject(SetPinCodeActivity setPinCodeActivity);
    void inject(SettingActivity settingActivity);
    void inject(SplashActivity splashActivity);
    void inject(ThemeActivity themeActivity);
    void inject(CameraActivity cameraActivity);
    void inject(ScreenLockAppActivity screenLockAppActivity);
    void inject(ImageIntruderSelfieActivity imageIntruderSelfieActivity);
}
