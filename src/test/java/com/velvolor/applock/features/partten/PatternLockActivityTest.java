/*
 * Drives PatternLockActivity through a full pattern setup by sending made-up touch events to its
 * pattern view. It then checks what the activity wrote to the app's shared preferences and what it
 * shows on screen.
 */
package com.velvolor.applock.features.partten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velvolor.applock.Constants;
import com.velvolor.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Swipes on the real pattern view: node ids 1..9 row by row, each at the centre of its third.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternLockActivityTest {

    /**
     * Sends one gesture: DOWN on the first node, MOVE to each later one, then UP where the last
     * one was. Example for id 6: (6-1)%3*2+1 = 5, so x = width*5/6; (6-1)/3*2+1 = 3, so y =
     * height*3/6.
     */
    private static void swipe(View view, int... ids) {
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < ids.length; i++) {
            x = view.getWidth() * ((ids[i] - 1) % 3 * 2 + 1) / 6f;
            y = view.getHeight() * ((ids[i] - 1) / 3 * 2 + 1) / 6f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        // The main looper is paused, so work the view or activity posts only runs here, before the
        // caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoSwipesAcrossOneTwoThreeSixSetThePattern() {
        PatternLockActivity activity = Robolectric.buildActivity(PatternLockActivity.class).setup().get();
        View lock9View = activity.findViewById(R.id.lock_9_view);
        SharedPreferences preferences = activity.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);

        swipe(lock9View, 1, 2, 3, 6);
        // The first entry is stored as the list's string form under PIN_PATTERN_INPUT1, and the
        // label switches to the confirm prompt.
        assertEquals("[1, 2, 3, 6]", preferences.getString("PIN_PATTERN_INPUT1", null));
        assertEquals(activity.getString(R.string.confirm_pattern_code),
                ((TextView) activity.findViewById(R.id.tv_setup_pin_code)).getText().toString());

        // The same four nodes again confirm the pattern, which is then saved under set_pattern
        // with the pattern flag set, and the activity finishes.
        swipe(lock9View, 1, 2, 3, 6);
        assertEquals("[1, 2, 3, 6]", preferences.getString("set_pattern", null));
        assertTrue(preferences.getBoolean("pattern", false));
        assertTrue(activity.isFinishing());
    }
}
