/*
 * Sends each analytics event to two trackers, one for Firebase Analytics and one for Facebook app
 * events. init builds both from the application context and stores the manager in a static field;
 * getInstance then hands back that one manager.
 */
package com.zendaria.tracker.analystic;

import android.content.Context;

import com.zendaria.tracker.analystic.trackers.FacebookTracker;
import com.zendaria.tracker.analystic.trackers.FirebaseTracker;

/**
 * Process-wide entry point; init must run (from the Application) before getInstance is used.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;
    private FirebaseTracker firebaseTracker;
    private FacebookTracker facebookTracker;

    public static void init(Context context) {
        // Only the application context goes to the trackers, so no activity is held for the life
        // of the process.
        Context appContext = context.getApplicationContext();
        AnalyticsManager manager = new AnalyticsManager();
        manager.firebaseTracker = new FirebaseTracker(manager, appContext);
        manager.facebookTracker = new FacebookTracker(manager, appContext);
        // Set only after both trackers exist, and a second init call replaces the manager with a
        // new one.
        instance = manager;
    }

    public static AnalyticsManager getInstance() {
        // Returns null until init has run.
        return instance;
    }

    public void trackEvent(Event event) {
        // Firebase gets the event first; if that call throws, Facebook does not get the event.
        firebaseTracker.trackEvent(event);
        facebookTracker.trackEvent(event);
    }
}
