/*
 * Supplies AbTestAnalyticsTracker instances through dagger.internal.Factory by keeping one
 * provider per constructor argument. On each get call it pulls a value from every provider and
 * passes them, in the order logger, event factory, AbTestMap, FeatureFlagMap, to the tracker's
 * constructor. The static create method builds the factory from the four providers, and
 * newInstance builds a tracker directly from values already resolved.
 */
package com.raltemex.lib.analytics.governor;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;

/**
 * Factory for {@link AbTestAnalyticsTracker}.
 */
public final class AbTestAnalyticsTracker_Factory implements dagger.internal.Factory<AbTestAnalyticsTracker> {

    /**
     * The four provider fields are final, set once in the constructor, and read only by get.
     */
    public final javax.inject.Provider<EventLogger> analyticsProvider;
    public final javax.inject.Provider<GenericEventFactory> analyticsFactoryProvider;
    public final javax.inject.Provider<AbTestMap> configProvider;
    public final javax.inject.Provider<FeatureFlagMap> policyProvider;

    public AbTestAnalyticsTracker_Factory(
            javax.inject.Provider<EventLogger> analyticsProvider,
            javax.inject.Provider<GenericEventFactory> analyticsFactoryProvider,
            javax.inject.Provider<AbTestMap> configProvider,
            javax.inject.Provider<FeatureFlagMap> policyProvider) {
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.configProvider = configProvider;
        this.policyProvider = policyProvider;
    }

    public static AbTestAnalyticsTracker_Factory create(
            javax.inject.Provider<EventLogger> analyticsProvider,
            javax.inject.Provider<GenericEventFactory> analyticsFactoryProvider,
            javax.inject.Provider<AbTestMap> configProvider,
            javax.inject.Provider<FeatureFlagMap> policyProvider) {
        return new AbTestAnalyticsTracker_Factory(analyticsProvider, analyticsFactoryProvider, configProvider, policyProvider);
    }

    public static AbTestAnalyticsTracker newInstance(EventLogger analytics, GenericEventFactory analyticsFactory, AbTestMap config, FeatureFlagMap policy) {
        return new AbTestAnalyticsTracker(analytics, analyticsFactory, config, policy);
    }

    @Override
    public AbTestAnalyticsTracker get() {
        // All four providers are asked again on every call and nothing is cached here, so whether
        // arguments are shared between trackers depends on how those providers are bound.
        return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get(), configProvider.get(), policyProvider.get());
    }

}
