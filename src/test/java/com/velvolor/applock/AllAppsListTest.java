package com.velvolor.applock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.velvolor.applock.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The All apps tab with two recommended apps and three others installed: every app gets a row that
 * shows, none is left in the zero-size cross-banner row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AllAppsListTest.TestApp.class, qualifiers = "w360dp-h2000dp")
public class AllAppsListTest {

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
        Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup list = activity.findViewById(R.id.rv_application);
        for (String name : new String[] {"Chrome", "Settings", "Alpha", "Bravo", "Charlie"}) {
            assertTrue(name + " has no visible row", shownIn(list, name));
        }
    }

    private static boolean shownIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
