/*
 * Drives the app-lock screen in two ways. Given a package, it looks up that app's details through
 * the application's app list and passes them to the attached view. It also runs fingerprint
 * authentication and turns each result into a view callback. Every callback is dropped while no
 * view is attached, and stopFingerSprint has nothing to stop until requestFingerprint has run.
 */
package com.velvolor.applock.features.lock.applock;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;

import com.zendaria.tracker.base.BasePresenter;
import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.features.fingerprint.FingerPrint;

import javax.inject.Inject;

public class LockAppPresenter extends BasePresenter<LockAppListener> {

    private Application application;
    private String lockAppPackage;
    private FingerPrint mFingerPrint;
    /**
     * True from each fingerprint request until the next failure callback, so that first failure is
     * swallowed: request, fail (silent), fail (reported to the view).
     */
    private boolean recreate = false;

    @Inject
    public LockAppPresenter(Application application) {
        this.application = application;
    }

    /**
     * The screen attaches itself before it sets the package, so the app info reaches it here.
     */
    public void setLockAppPackage(String lockAppPackage) {
        this.lockAppPackage = lockAppPackage;
        initAppLocked();
    }

    private void initAppLocked() {
        LockAppListener view = getView();
        if (view != null) {
            // Assumes the injected Application is an AppLockApplication; with no view attached the
            // lookup is skipped and nothing is delivered.
            view.onLockAppInit(((AppLockApplication) this.application).getListAppFlow().getItemApplicationByPackageName(lockAppPackage));
        }
    }

    /**
     * Request fingerprint authentication
     */
    public void requestFingerprint() {
        Log.i("Tamsin", "requestFingerprint");
        // Below Android M nothing happens, so the view gets no fingerprint callbacks at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recreate = true;
            mFingerPrint = new FingerPrint(application, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    LockAppListener view = getView();
                    if (view != null) {
                        view.fingerprintRecreate(errString);
                        // Every error is passed on for recreation; a lockout error also tells the
                        // view to disable fingerprint.
                        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                            view.onFingerprintAuthDisable();
                        }
                    }
                }
                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    LockAppListener view = getView();
                    if (view != null) {
                        view.onAuthenticationHelp(helpString);
                    }
                }
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    LockAppListener view = getView();
                    if (view != null) {
                        view.unlockApplication();
                    }
                }
                @Override
                public void onAuthenticationFailed() {
                    if (!recreate) {
                        LockAppListener view = getView();
                        if (view != null) {
                            view.onAuthenticationFailed();
                        }
                    }
                    recreate = false;
                }
            });
        }
    }

    /**
     * Stop using fingerprint authenticator
     */
    public void stopFingerSprint() {
        // Does nothing if requestFingerprint never ran on M or later, since mFingerPrint is then
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mFingerPrint != null) {
            mFingerPrint.stopListening();
        }
    }
}
