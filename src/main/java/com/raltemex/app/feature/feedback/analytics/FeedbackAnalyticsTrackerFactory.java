/*
 * Builds FeedbackAnalytics.Factory, the nested factory type, from an EventLogger, a
 * NavEventFactory and an ErrorMapper. get() resolves the three providers in that order and
 * forwards them through newInstance to the FeedbackAnalytics.Factory constructor, producing a new
 * object per call. This class is itself a Provider of that type, so it can feed the
 * analyticsProvider slot of ErrorUiHandlerFactory.
 */
package com.raltemex.app.feature.feedback.analytics;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackAnalyticsTrackerFactory implements Factory<FeedbackAnalytics.Factory> {
    public final Provider<EventLogger> analyticsProvider;
    /**
     * analyticsProvider gives the EventLogger, while this one gives the NavEventFactory, and both
     * are passed before the ErrorMapper.
     */
    public final Provider<NavEventFactory> analyticsFactoryProvider;
    public final Provider<ErrorMapper> errorProvider;

    public FeedbackAnalyticsTrackerFactory(Provider<EventLogger> analyticsProvider, Provider<NavEventFactory> analyticsFactoryProvider, Provider<ErrorMapper> errorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.errorProvider = errorProvider;
    }

    public static FeedbackAnalyticsTrackerFactory create(Provider<EventLogger> analyticsProvider, Provider<NavEventFactory> analyticsFactoryProvider, Provider<ErrorMapper> errorProvider) {
        return new FeedbackAnalyticsTrackerFactory(analyticsProvider, analyticsFactoryProvider, errorProvider);
    }

    public static FeedbackAnalytics.Factory newInstance(EventLogger analytics, NavEventFactory analyticsFactory, ErrorMapper errorMapper) {
        return new FeedbackAnalytics.Factory(analytics, analyticsFactory, errorMapper);
    }

    @Override
    public FeedbackAnalytics.Factory get() {
        return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get(), errorProvider.get());
    }
}
