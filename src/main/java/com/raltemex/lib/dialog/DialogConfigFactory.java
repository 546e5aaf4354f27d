/*
 * Supplies DialogBuilder.BuilderFactory instances to the dagger graph. get() pulls an
 * AnalyticsTracker2 and a UserLeanbackDetector from the two providers held since construction, and
 * newInstance passes them to the BuilderFactory constructor.
 */
package com.raltemex.lib.dialog;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogConfigFactory implements Factory<DialogBuilder.BuilderFactory> {
    public final Provider<AnalyticsTracker2> analyticsProvider;
    public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

    public DialogConfigFactory(Provider<AnalyticsTracker2> analyticsProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.leanbackDetectorProvider = leanbackDetectorProvider;
    }

    public static DialogConfigFactory create(Provider<AnalyticsTracker2> analyticsProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
        return new DialogConfigFactory(analyticsProvider, leanbackDetectorProvider);
    }

    /**
     * Static path that skips the providers, for callers that already hold both dependencies;
     * analytics goes first, as in the constructor.
     */
    public static DialogBuilder.BuilderFactory newInstance(AnalyticsTracker2 analytics, UserLeanbackDetector leanbackDetector) {
        return new DialogBuilder.BuilderFactory(analytics, leanbackDetector);
    }

    @Override
    public DialogBuilder.BuilderFactory get() {
        // Both providers are queried on every call and nothing is cached here, so each call yields
        // a new BuilderFactory.
        return newInstance(analyticsProvider.get(), leanbackDetectorProvider.get());
    }
}
