/*
 * Logs events to Firebase Analytics through the shared FirebaseAnalytics instance for the context.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zendaria.tracker.analystic.AnalyticsManager;
import com.zendaria.tracker.analystic.Event;

import javax.inject.Inject;

/**
 * Sends each event to Firebase Analytics.
 */
public class FirebaseTracker {
    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public FirebaseTracker(AnalyticsManager analyticsManager, Context context) {
        // getInstance returns the process-wide FirebaseAnalytics object, so every tracker writes
        // to the same one.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void trackEvent(Event event) {
        // The name and Bundle go through without change.
        firebaseAnalytics.logEvent(event.getName(), event.getParams());
    }
}
