/*
 * Robolectric tests for the app's own lock screen, LockAppActivity, in PIN and pattern modes.
 * Preferences are written before the activity is built, and that choice decides which layout is
 * shown. The PIN test starts from the splash screen, then enters digits through the tagged keypad
 * buttons. The pattern test sends touch events across the Lock9View grid. A correct entry starts
 * MainActivity and finishes; a wrong one shows the "wrong password" toast and keeps the screen
 * open.
 */
package com.velvolor.applock.features.lock.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.velvolor.applock.R;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.features.splash.SplashActivity;
import com.takwolf.android.lock9.Lock9View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockAppActivityTest {

    /**
     * Also writes the "pattern" flag, true only for the "set_pattern" key, so saving a PIN turns
     * pattern mode off; commit writes before the activity reads.
     */
    private static void save(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("applock_pref_file", Context.MODE_PRIVATE)
                .edit().putString(key, value).putBoolean("pattern", key.equals("set_pattern")).commit();
    }

    private static LockAppActivity open() {
        return Robolectric.buildActivity(LockAppActivity.class).setup().get();
    }

    /**
     * Keypad buttons are tagged with their digit, so "1234" clicks tags "1" to "4" in order.
     */
    static void enter(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.getWindow().getDecorView().findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    /** Draws through the given nodes of the 3x3 grid, then lifts the finger. */
    private static void draw(Lock9View view, int... ids) {
        // The first node gets ACTION_DOWN and later nodes ACTION_MOVE, so the nodes form one
        // stroke.
        int action = MotionEvent.ACTION_DOWN;
        for (int id : ids) {
            // Nodes 1 to 9 run row by row, and each maps to the center of its cell: node 6 has
            // column (5 % 3) = 2 and row 5 / 3 = 1, which gives x = 5/6 of the width and y = 3/6
            // of the height.
            float x = view.getWidth() * ((id - 1) % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * ((id - 1) / 3 * 2 + 1) / 6f;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // The up event only ends the stroke; its position is (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void splashWithSavedPinOpensLockScreenAndRightPinOpensMain() {
        save("pinCode", "1234");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The close button leads on to the lock screen because a PIN is saved.
        splash.findViewById(R.id.btn_close).performClick();
        // Lets ButterKnife's debounced clicks through again.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LockAppActivity.class.getName(), next.getComponent().getClassName());

        LockAppActivity lock = Robolectric.buildActivity(LockAppActivity.class, next).setup().get();
        // The title shows the app's own name, and the PIN layout is visible.
        assertEquals(lock.getString(R.string.app_name), lock.tvTitleApp.getText().toString());
        assertEquals(View.VISIBLE, lock.layoutSetpincode.getVisibility());
        enter(lock, "1234");
        assertEquals(MainActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongPinSaysSoAndClears() {
        save("pinCode", "1234");
        LockAppActivity lock = open();
        enter(lock, "123");
        // The third dot is checked after three digits.
        assertTrue(lock.cb3.isChecked());
        // The fourth digit makes "1235", which fails the check, shows the toast and clears the
        // dots.
        enter(lock, "5");
        assertEquals(lock.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.cb1.isChecked());
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void patternModeUnlocksOnlyWithTheSavedPattern() {
        // The pattern is stored in the text form a List's toString gives for nodes 1, 2, 3 and 6.
        save("set_pattern", "[1, 2, 3, 6]");
        LockAppActivity lock = open();
        // Runs the queued work before the pattern view's size is used to compute touch points.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lock.layoutPatternLock.getVisibility());
        // Differs from the saved pattern only in the last node.
        draw(lock.lock9View, 1, 2, 3, 5);
        assertEquals(lock.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        draw(lock.lock9View, 1, 2, 3, 6);
        assertEquals(MainActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
