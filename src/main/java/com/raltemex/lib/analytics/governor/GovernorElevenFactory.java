/*
 * Creates OkHttpStatsFeatureFlag objects: get builds one with the no-argument constructor through
 * newInstance. It then passes the object to GovernorMembersInjector with a freshly resolved
 * Context and with governorProvider as an unresolved provider. Nothing is cached, so each get call
 * yields a distinct instance.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link OkHttpStatsFeatureFlag}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorElevenFactory implements dagger.internal.Factory<OkHttpStatsFeatureFlag> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorElevenFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorElevenFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorElevenFactory(contextProvider, governorProvider);
    }

    public static OkHttpStatsFeatureFlag newInstance() {
        return new OkHttpStatsFeatureFlag();
    }

    @Override
    public OkHttpStatsFeatureFlag get() {
        OkHttpStatsFeatureFlag instance = newInstance();
        // Injection follows construction, so the constructor itself cannot see the context or the
        // tracker provider.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
