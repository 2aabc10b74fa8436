/*
 * Robolectric tests that drive the two app-list flows against launcher entries registered on the
 * shadow package manager before each test. Each flow is built on the application context and fills
 * its table from those entries, which are the only two apps the tests expect. Reads, locks,
 * searches and uninstalls then go through the flow's own methods, and each assertion compares
 * display names in list order.
 */
package com.velvolor.applock.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.data.model.ItemApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Both tables seeded from the launcher apps installed after the application started, then read and
 * written through the app's own flows.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAppFlowTest {
    /**
     * The Robolectric application context, whose package manager the setup below registers
     * launcher entries on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so both flows start from the same two apps: the chat app first, then
     * maps.
     */
    @Before
    public void installLauncherApps() {
        install("com.example.chat", "Chat Messenger");
        install("com.example.maps", "Maps");
    }

    /**
     * Answers the launcher query (ACTION_MAIN plus CATEGORY_LAUNCHER) with one more entry; for
     * "com.example.chat" the activity is "com.example.chat.Main", and the label is set as a plain
     * string so no resources are needed.
     */
    private void install(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    /**
     * Keeps list order, so assertEquals against a list also checks the order the flow returns.
     */
    private static List<String> names(List<ItemApplication> items) {
        return items.stream().map(ItemApplication::getNameApp).collect(Collectors.toList());
    }

    private static List<String> screenLockNames(List<ItemAppScreenLock> items) {
        return items.stream().map(ItemAppScreenLock::getNameApp).collect(Collectors.toList());
    }

    @Test
    public void appListRoundTrip() {
        ListAppFlow flow = new ListAppFlow(context);
        assertEquals(Arrays.asList("Chat Messenger", "Maps"), names(flow.getApplications()));

        flow.lockApplication(flow.getItemApplicationByPackageName("com.example.chat"));
        assertEquals(Arrays.asList("Chat Messenger"), names(flow.getLockedApplications()));
        assertTrue(flow.isApplicationLocked("com.example.chat"));
        assertFalse(flow.isApplicationLocked("com.example.maps"));

        // "MAP" finds "Maps", so the search ignores case.
        assertEquals(Arrays.asList("Maps"), names(flow.searchApplication("MAP")));
        // Only installed packages come back: "com.example.none" has no row and is left out of the
        // result.
        assertEquals(Arrays.asList("Maps"), names(flow.getApplicationsRecommend(
                new ArrayList<>(Arrays.asList("com.example.maps", "com.example.none")))));

        // Removing the chat row also drops it from the locked list, which had only that app.
        flow.uninstallApplication("com.example.chat");
        assertNull(flow.getItemApplicationByPackageName("com.example.chat"));
        assertTrue(flow.getLockedApplications().isEmpty());
        // Not seeded again once rows exist; saving a known package updates its row.
        flow = new ListAppFlow(context);
        // Same package as the seeded maps row with a new label, so the list keeps one entry and
        // shows "Maps Go".
        flow.insertApplication(new ItemApplication("com.example.maps", "Maps Go", false, 0));
        assertEquals(Arrays.asList("Maps Go"), names(flow.getApplications()));
    }

    @Test
    public void screenLockListRoundTrip() {
        // A separate flow and table for screen-lock choices, seeded from the same two launcher
        // entries.
        ListAppScreenLockFlow flow = new ListAppScreenLockFlow(context);
        flow.screenLockApplication(flow.getItemAppScreenLockByPackageName("com.example.maps"));
        assertEquals(Arrays.asList("Maps"), screenLockNames(flow.getScreenLockApplications()));
        assertTrue(flow.isApplicationScreenLock("com.example.maps"));
        // "mess" matches inside "Chat Messenger", so the search matches any part of the name and
        // ignores case.
        assertEquals(Arrays.asList("Chat Messenger"), screenLockNames(flow.searchApplication("mess")));

        flow.uninstallApplication("com.example.maps");
        // After the maps row is removed, only the chat app is left in the list.
        assertEquals(Arrays.asList("Chat Messenger"), screenLockNames(flow.getApplications()));
    }
}
