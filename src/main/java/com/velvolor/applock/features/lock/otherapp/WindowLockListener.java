/*
 * Callbacks WindowLockApp implements and hands to WindowEvents for hiding, unlocking and icons.
 */
package com.velvolor.applock.features.lock.otherapp;

import android.view.View;

public interface WindowLockListener {
    void hideWindowManager(View view);
    void unlockApplication();
    void changeIconStateLock(int lockState);
}
