/*
 * Dagger factory that builds SearchAnalytics from four dependencies: an EventLogger, a
 * NavEventFactory, FirebaseAnalytics and AnalyticsTracker2. A component can wrap four providers
 * with create() or call newInstance() directly with values it already holds. get() joins the two
 * paths by resolving each provider and passing the results to newInstance().
 */
package com.raltemex.app.feature.search.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTrackerFactory implements Factory<SearchAnalytics> {
  public final Provider<EventLogger> analytics;

  public final Provider<NavEventFactory> analyticsFactory;

  public final Provider<FirebaseAnalytics> firebaseAnalytics;

  public final Provider<AnalyticsTracker2> tracker;

  public SearchTrackerFactory(
      Provider<EventLogger> analytics,
      Provider<NavEventFactory> analyticsFactory,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<AnalyticsTracker2> tracker) {
    this.analytics = analytics;
    this.analyticsFactory = analyticsFactory;
    this.firebaseAnalytics = firebaseAnalytics;
    this.tracker = tracker;
  }

  @Override
  public SearchAnalytics get() {
    // Every call resolves all four providers and constructs a new SearchAnalytics; whether the
    // dependencies themselves are shared depends on their bindings.
    return newInstance(
        analytics.get(), analyticsFactory.get(), firebaseAnalytics.get(), tracker.get());
  }

  public static SearchTrackerFactory create(
      Provider<EventLogger> analytics,
      Provider<NavEventFactory> analyticsFactory,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<AnalyticsTracker2> tracker) {
    return new SearchTrackerFactory(analytics, analyticsFactory, firebaseAnalytics, tracker);
  }

  public static SearchAnalytics newInstance(
      EventLogger analytics,
      NavEventFactory analyticsFactory,
      FirebaseAnalytics firebaseAnalytics,
      AnalyticsTracker2 tracker) {
    // Arguments must stay in the SearchAnalytics constructor order: logger, event factory,
    // Firebase, tracker.
    return new SearchAnalytics(analytics, analyticsFactory, firebaseAnalytics, tracker);
  }
}
