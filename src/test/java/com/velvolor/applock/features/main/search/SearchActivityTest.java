/*
 * Robolectric test that finds an app with the search screen opened from MainActivity and locks it.
 * Two apps are inserted through the application's shared ListAppFlow before the test, and usage
 * access and overlay drawing are granted before MainActivity starts. Typing filters the list to
 * one row, its lock button saves the lock, and the All apps row on the main screen then unlocks
 * the same app.
 */
package com.velvolor.applock.features.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.velvolor.applock.AppJobsTest;
import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private AppLockApplication app;

    @Before
    public void addApp() {
        app = (AppLockApplication) RuntimeEnvironment.getApplication();
        // Two apps: the All apps tab behind the search expects more than one.
        app.getListAppFlow().insertApplication(new ItemApplication("com.example.notes", "Pocket Notes", false, 0));
        app.getListAppFlow().insertApplication(new ItemApplication("com.example.calc", "Calculator", false, 0));
    }

    /**
     * Idling lets any main-looper work that the text change starts run before the list is checked.
     */
    private static void type(SearchActivity search, String text) {
        search.edtSearch.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainSearchButtonFindsAnAppAndLocksIt() {
        // Allows the usage-stats app-op for this app's uid and package, and grants overlay
        // drawing, before MainActivity is built.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.action_search).performClick();
        // Lets ButterKnife's debounced clicks through again.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // "notes" matches "Pocket Notes" but not "Calculator", so one row is left.
        type(search, "notes");
        assertEquals(1, search.listAppSearchAdapter.getItemCount());
        View row = search.rvSearch.getChildAt(0);
        assertEquals("Pocket Notes", ((TextView) row.findViewById(R.id.txt_app_title)).getText().toString());
        // Locks the app through the search row, then idles so the lock is stored before it is
        // checked.
        row.findViewById(R.id.btn_lock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getListAppFlow().isApplicationLocked("com.example.notes"));

        // Back on the main screen, the All apps row knows of the lock: a tap there unlocks.
        AppJobsTest.find(main.findViewById(R.id.rv_application), "Pocket Notes").findViewById(R.id.btn_lock).performClick();
        assertFalse(app.getListAppFlow().isApplicationLocked("com.example.notes"));
    }
}
