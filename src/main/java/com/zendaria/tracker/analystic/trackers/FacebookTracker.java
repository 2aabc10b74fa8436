/*
 * Logs events to Facebook app events through one logger made when the tracker is built.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.zendaria.tracker.analystic.AnalyticsManager;
import com.zendaria.tracker.analystic.Event;

import javax.inject.Inject;

/**
 * Sends each event to Facebook app events.
 */
public class FacebookTracker {
    private final AppEventsLogger logger;

    @Inject
    public FacebookTracker(AnalyticsManager analyticsManager, Context context) {
        // One logger for this tracker, created from the context it is given.
        logger = AppEventsLogger.newLogger(context);
    }

    public void trackEvent(Event event) {
        // The name and Bundle are passed on unchanged.
        logger.logEvent(event.getName(), event.getParams());
    }
}
