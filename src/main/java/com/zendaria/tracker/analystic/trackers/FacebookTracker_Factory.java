/*
 * Dagger factory that builds a FacebookTracker from an AnalyticsManager and a Context, each
 * supplied by an injected provider. Nothing is cached here. Every get call asks both providers
 * again and constructs a new tracker, so whether instances are shared depends on how the providers
 * are scoped.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.zendaria.tracker.analystic.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookTracker_Factory implements Factory<FacebookTracker> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public FacebookTracker_Factory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookTracker get() {
    // Passes the arguments in the tracker constructor's order: manager first, then context.
    return new FacebookTracker(analyticsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static FacebookTracker_Factory create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    return new FacebookTracker_Factory(analyticsManagerProvider, contextProvider);
  }
}
