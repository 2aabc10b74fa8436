/*
 * Robolectric tests that exercise the app's jobs through their real entry points. TestApp installs
 * Chat and Notes as launcher apps before the application starts. The tests then check the
 * first-start tables, locking from the All apps tab and finding the app in the locked tab, the
 * handling of a package-added broadcast, and that a PIN entered on screen can be read back through
 * WindowEvents. settle advances the main looper between steps, and find looks for a list row by
 * its text.
 */
package com.velvolor.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvolor.applock.features.lock.otherapp.WindowEvents;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.features.main.fragments.AllAppFragment;
import com.velvolor.applock.features.main.fragments.LockAppFragment;
import com.velvolor.applock.features.setpincode.SetPinCodeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The app's jobs from their own entry points, on a device where two launcher apps are installed
 * before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppJobsTest.TestApp.class)
public class AppJobsTest {

    public static class TestApp extends AppLockApplication {
        @Override
        public void onCreate() {
            // Installed before super.onCreate, so the application's first start sees both apps.
            install(this, "com.example.chat", "Chat");
            install(this, "com.example.notes", "Notes");
            super.onCreate();
        }
    }

    /**
     * Makes a package look like an installed launcher app: the label is set as nonLocalizedLabel,
     * so it can be read without resources, and the MAIN plus LAUNCHER filter on its activity makes
     * a launcher-intent query return it.
     */
    static void install(Context context, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The activity has to exist before an intent filter can be added to it.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();

    @Test
    public void firstStartSeedsBothTables() {
        assertEquals("Chat", app.getListAppFlow().getItemApplicationByPackageName("com.example.chat").getNameApp());
        assertFalse(app.getListAppFlow().isApplicationLocked("com.example.chat"));
        // Only the two apps from TestApp are present, once each, in both tables.
        assertEquals(2, app.getListAppFlow().getApplications().size());
        assertEquals(2, app.getListAppScreenLockFlow().getApplications().size());
        // A newly seeded app starts neither locked nor screen-locked.
        assertFalse(app.getListAppScreenLockFlow().isApplicationScreenLock("com.example.notes"));
    }

    @Test
    public void lockingFromAllAppsShowsInLockedTab() {
        // Grants usage-stats access and overlay permission before MainActivity starts.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        View chat = find(activity.findViewById(R.id.rv_application), "Chat");
        assertNotNull(find(activity.findViewById(R.id.rv_application), "Notes"));
        // The icon arrives later than the row, so this polls up to 50 times at 100 ms each (about
        // five seconds), settling the looper between polls.
        for (int i = 0; i < 50 && ((ImageView) chat.findViewById(R.id.img_app_icon)).getDrawable() == null; i++) {
            SystemClock.sleep(100);
            settle();
        }
        assertNotNull(((ImageView) chat.findViewById(R.id.img_app_icon)).getDrawable());
        // The click goes through the row's real button handler, not through the table directly.
        chat.findViewById(R.id.btn_lock).performClick();
        settle();
        assertTrue(app.getListAppFlow().isApplicationLocked("com.example.chat"));

        // Both lists' views are rebuilt, as a pager does with a page it lets go.
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (Fragment tab : fragments.getFragments()) {
            if (tab instanceof AllAppFragment || tab instanceof LockAppFragment) {
                // commitNow destroys and rebuilds each tab's view at once, so the lists are read
                // again from their data.
                fragments.beginTransaction().detach(tab).commitNow();
                fragments.beginTransaction().attach(tab).commitNow();
            }
        }
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        assertNotNull(find(activity.findViewById(R.id.rv_lock_app), "Chat"));
        // Notes was never locked, so it must not appear.
        assertNull(find(activity.findViewById(R.id.rv_lock_app), "Notes"));
        // The ads row and Chat, once.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_lock_app)).getAdapter().getItemCount());
    }

    @Test
    public void installedPackageBroadcastAddsRow() {
        // Installed after the application has started, so only the broadcast below can add it.
        install(app, "com.example.maps", "Maps");
        // The package name travels in a package: URI, as with a real install.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        settle();
        assertEquals("Maps", app.getListAppFlow().getItemApplicationByPackageName("com.example.maps").getNameApp());
        // One broadcast adds the app to both tables.
        assertNotNull(app.getListAppScreenLockFlow().getItemAppScreenLockByPackageName("com.example.maps"));
    }

    @Test
    public void pinSetOnScreenIsReadByOverlay() {
        SetPinCodeActivity activity = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        View key = new View(activity);
        // Since Java 8, split("") yields the eight single characters with no empty first entry;
        // that is the four digits entered twice.
        for (String digit : "12341234".split("")) {
            key.setTag(digit);
            activity.onPinClick(key);
        }
        // A WindowEvents built on the application reads the same preferences key that the PIN
        // screen wrote.
        assertEquals("1234", new WindowEvents(app, null).getPreferencesHelper().getString("pinCode"));
    }

    private static void settle() {
        // Runs every main-looper task due within the next two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row (a direct child of the list) showing the given text, or null. */
    public static View find(View list, String text) {
        // The caller must pass a ViewGroup; only direct children count as rows.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shows(group.getChildAt(i), text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Unlike AllAppsListTest.shownIn, this ignores visibility and size, so a row that has text but
     * is not laid out still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
