/*
 * Callbacks the lock-app presenter makes to its screen: app details once the package is set,
 * unlock on fingerprint success, and fingerprint error, lockout, failure and help messages.
 */
package com.velvolor.applock.features.lock.applock;

import com.zendaria.tracker.base.MvpView;
import com.velvolor.applock.data.model.ItemApplication;

public interface LockAppListener extends MvpView {

    void fingerprintRecreate(CharSequence errString);
    void unlockApplication();
    void onLockAppInit(ItemApplication mItemApplication);
    void onFingerprintAuthDisable();
    void onAuthenticationFailed();
    void onAuthenticationHelp(CharSequence helpString);

}
