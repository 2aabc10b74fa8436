/*
 * Callbacks through which the presenter reports fingerprint availability to the settings screen.
 */
package com.velvolor.applock.features.setting;

import com.zendaria.tracker.base.MvpView;

interface SettingListener extends MvpView {
    void disableSwitchFingerSprint();
    void setSupportFingerSprint(boolean isSupportFingerSprint);

}
