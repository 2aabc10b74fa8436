/*
 * Dagger factory that produces FirebaseTracker instances from a provided AnalyticsManager and
 * Context. The factory keeps only the two providers. Each get call pulls fresh values from them
 * and returns a separate tracker, so any single shared tracker must come from scoping done
 * elsewhere.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.zendaria.tracker.analystic.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTracker_Factory implements Factory<FirebaseTracker> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public FirebaseTracker_Factory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseTracker get() {
    // Passes the manager first and the context second, matching the tracker constructor.
    return new FirebaseTracker(analyticsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static creation method that only wraps the constructor with the same two providers.
   */
  public static FirebaseTracker_Factory create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    return new FirebaseTracker_Factory(analyticsManagerProvider, contextProvider);
  }
}
