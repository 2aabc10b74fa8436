/*
 * Robolectric tests for the PIN check screen, driven through its on-screen keypad. The saved PIN
 * "2580" is written to shared preferences before each test. Opened from the settings "change PIN"
 * row, the screen asks for the current PIN and, when it is right, opens the PIN setup screen and
 * finishes. A wrong PIN shows a retry message, clears the entered dots and keeps the screen open
 * for another try.
 */
package com.velvolor.applock.features.checkpincode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velvolor.applock.R;
import com.velvolor.applock.features.setpincode.SetPinCodeActivity;
import com.velvolor.applock.features.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckPinCodeActivityTest {

    @Before
    public void savePin() {
        // commit writes synchronously, so the PIN is stored before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("applock_pref_file", Context.MODE_PRIVATE)
                .edit().putString("pinCode", "2580").commit();
    }

    /**
     * Keypad buttons are found by a tag equal to their digit, so "2580" clicks the buttons tagged
     * "2", "5", "8" and "0" in that order.
     */
    private static void enter(CheckPinCodeActivity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.getWindow().getDecorView().findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    @Test
    public void settingsChangePinAsksForTheCurrentPinThenOpensSetup() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs the work queued on the main looper during setup before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.layout_change_pin_code).performClick();
        // Lets ButterKnife's debounced clicks through again.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(CheckPinCodeActivity.class.getName(), next.getComponent().getClassName());

        CheckPinCodeActivity check = Robolectric.buildActivity(CheckPinCodeActivity.class, next).setup().get();
        // When started from settings, the title asks for the current PIN.
        assertEquals(check.getString(R.string.enter_pin_current), check.tvSetupPinCode.getText().toString());
        enter(check, "2580");
        assertEquals(SetPinCodeActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void wrongPinSaysSoAndClears() {
        // Started without an intent from settings; a wrong PIN must still leave the screen open.
        CheckPinCodeActivity check = Robolectric.buildActivity(CheckPinCodeActivity.class).setup().get();
        enter(check, "2581");
        // After the fourth digit of "2581" the check fails, the message replaces the title, and
        // the first dot is cleared.
        assertEquals(check.getString(R.string.incorrect_pass_try_again), check.tvSetupPinCode.getText().toString());
        assertFalse(check.cb1.isChecked());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());
        // The same screen then accepts the right PIN and closes.
        enter(check, "2580");
        assertTrue(check.isFinishing());
    }
}
