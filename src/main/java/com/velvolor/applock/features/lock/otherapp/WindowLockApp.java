/*
 * Shows the lock screen as a full-screen overlay above other apps. The constructor inflates the
 * lock layout, binds its views into a WindowEvents that receives this object as its
 * WindowLockListener, initializes it, then builds the window parameters. showWindowLock attaches
 * the overlay through WindowManager and records whether that succeeded; hideWindowLock and
 * hideWindowManager detach it, the latter after sending the user to the home screen.
 */
package com.velvolor.applock.features.lock.otherapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvolor.applock.R;
import com.velvolor.applock.util.AppUtils;

public class WindowLockApp implements WindowLockListener {

    private View lockView;
    private WindowEvents windowEvents;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private Context context;

    /**
     * Views are bound before initView runs, and params is built last; showWindowLock depends on
     * params being set.
     */
    public WindowLockApp(Context context) {
        this.context = context;
        windowEvents = new WindowEvents(context, this);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        lockView = LayoutInflater.from(context).inflate(R.layout.layout_lock_app, null);
        ButterKnife.bind(windowEvents, lockView);
        windowEvents.initView();
        initWindow();
    }

    @Override
    public void hideWindowManager(View view) {
        // Replaces lockView with the passed view, so later calls act on it. The home intent starts
        // first, then the view is removed only if attached, which a non-null window token
        // indicates.
        this.lockView = view;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (lockView.getWindowToken() != null) {
            try {
                windowManager.removeView(lockView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unlockApplication() {
        hideWindowLock();
    }

    @Override
    public void changeIconStateLock(int lockState) {
        ImageView imgKeyboard = lockView.findViewById(R.id.imgKeyBroad);
        // States 0 and 2 show the fingerprint icon; any other value, such as 1, shows the number
        // icon.
        if (lockState == 0 || lockState == 2) {
            imgKeyboard.setImageResource(R.drawable.ic_fing);
        } else {
            imgKeyboard.setImageResource(R.drawable.ic_number);
        }
    }

    private void initWindow() {
        int LAYOUT_FLAG;
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else { //For SDK version < oreo
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Fills the screen with a translucent format; without FLAG_NOT_FOCUSABLE the window takes
        // key and touch input.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
    }

    public void showFingerAuthErrorToast(String message) {
        windowEvents.showFingerprintToast(message);
    }

    public void showFingerprintAuthAlert() {
        windowEvents.showFingerprintAuthAlert();
    }

    public void showFingerprintScreen() {
        windowEvents.showFingerprintScreen();
    }

    public void showWindowLock(String applicationPackageName) {
        // Runs on every call, even when the overlay is already up, so its content switches to the
        // given package.
        windowEvents.initAppLocked(applicationPackageName);

        if (lockView.getWindowToken() == null) {
            // Adding only when there is no window token and no parent avoids adding the same view
            // twice, which WindowManager rejects.
            if (lockView.getParent() == null) {
                try {
                    windowManager.addView(lockView, params);
                    windowEvents.getPreferencesHelper().putBoolean("DRAW_ON_OTHER_APP_PERMISSION", true);
                } catch (Exception e) {
                    // addView throws when the overlay cannot be shown, such as without
                    // draw-over-apps permission, so the flag records false.
                    windowEvents.getPreferencesHelper().putBoolean("DRAW_ON_OTHER_APP_PERMISSION", false);
                }

            }
        }
    }

    public void hideWindowLock() {
        // The locked package is cleared even when the overlay is not attached.
        AppUtils.setLockPackage("");
        if (lockView.getWindowToken() != null) {
            try {
                windowManager.removeView(lockView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
