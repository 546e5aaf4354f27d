/*
 * Supplies AssetDetailAnalytics.Builder objects to Dagger. get() takes one NavEventFactory, one
 * EventLogger and one AnalyticsTracker2 from the stored providers and hands them to newInstance,
 * which calls the Builder constructor, so each get() call yields a new Builder.
 */
package com.raltemex.app.feature.detail;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<AssetDetailAnalytics.Builder> {
    public final Provider<NavEventFactory> analyticsFactoryProvider;

    public final Provider<EventLogger> analyticsProvider;

    public final Provider<AnalyticsTracker2> trackerProvider;

    public DetailPresenterFactory(Provider<NavEventFactory> analyticsFactoryProvider, Provider<EventLogger> analyticsProvider, Provider<AnalyticsTracker2> trackerProvider) {
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public AssetDetailAnalytics.Builder get() {
        // Provider values are fetched here at call time, not at construction, so each call asks
        // all three providers again.
        return newInstance(analyticsFactoryProvider.get(), analyticsProvider.get(), trackerProvider.get());
    }

    public static DetailPresenterFactory create(Provider<NavEventFactory> analyticsFactoryProvider,
        Provider<EventLogger> analyticsProvider, Provider<AnalyticsTracker2> trackerProvider) {
        return new DetailPresenterFactory(analyticsFactoryProvider, analyticsProvider, trackerProvider);
    }

    /**
     * Builds a Builder straight from ready values, skipping the providers; the arguments pass
     * through in the same order.
     */
    public static AssetDetailAnalytics.Builder newInstance(NavEventFactory analyticsFactory,
        EventLogger analytics, AnalyticsTracker2 tracker) {
        return new AssetDetailAnalytics.Builder(analyticsFactory, analytics, tracker);
    }
}
