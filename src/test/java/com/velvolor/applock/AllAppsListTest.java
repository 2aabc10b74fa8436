/*
 * Robolectric tests of app listing on a tall screen. TestApp installs five launcher apps before
 * the application starts. The tests then check that every name has a visible, nonzero-size row in
 * MainActivity's list, that ScreenLockAppActivity's adapter holds exactly five items, and what
 * shows when nothing is installed. shownIn counts a row only if it and every view above it down to
 * the text are visible and laid out.
 */
package com.velvolor.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.features.screenLockApp.ScreenLockAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The app lists with two recommended apps and three others installed: every app gets a row that
 * shows in the All apps tab, none is left in the zero-size cross-banner row, and Keep screen on
 * lists each app once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AllAppsListTest.TestApp.class, qualifiers = "w360dp-h2000dp")
public class AllAppsListTest {

    /**
     * Packages go in before super.onCreate, so the application's first start already sees all five
     * apps.
     */
    public static class TestApp extends AppLockApplication {
        @Override
        public void onCreate() {
            AppJobsTest.install(this, "com.android.chrome", "Chrome");
            AppJobsTest.install(this, "com.android.settings", "Settings");
            AppJobsTest.install(this, "com.example.a", "Alpha");
            AppJobsTest.install(this, "com.example.b", "Bravo");
            AppJobsTest.install(this, "com.example.c", "Charlie");
            super.onCreate();
        }
    }

    @Test
    public void everyInstalledAppIsListed() {
        // The same Hawk flag AppJobsTest sets before building MainActivity.
        Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper tasks posted up to two seconds ahead, so delayed loading has finished
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup list = activity.findViewById(R.id.rv_application);
        for (String name : new String[] {"Chrome", "Settings", "Alpha", "Bravo", "Charlie"}) {
            // shownIn fails for a row that is hidden or has zero width or height, such as one
            // inside a zero-size parent.
            assertTrue(name + " has no visible row", shownIn(list, name));
        }
    }

    @Test
    public void keepScreenListsEachAppOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the write-settings app-op to this app's own uid before the activity starts.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ScreenLockAppActivity activity = Robolectric.buildActivity(ScreenLockAppActivity.class).setup().get();
        // Five installed apps give five items; a duplicate of any app would make this six or more.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_application)).getAdapter().getItemCount());
    }

    /**
     * This overrides the class config with the plain application, so no test packages are
     * installed.
     */
    @Test
    @Config(application = AppLockApplication.class)
    public void noLauncherAppOpensAllApps() {
        Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This counts child views that were actually laid out, not adapter items, and expects two
        // even with no apps installed.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_application)).getChildCount());
    }

    private static boolean shownIn(View view, String text) {
        // Checked before the type tests, so a zero-size or hidden parent stops the search for its
        // whole subtree; a TextView reading "Alpha" under a parent of height 0 returns false at
        // the parent.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            // contentEquals compares the characters of any CharSequence, so styled text still
            // matches.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Views that are neither TextView nor ViewGroup never match.
        return false;
    }
}
