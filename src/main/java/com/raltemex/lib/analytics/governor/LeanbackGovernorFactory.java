/*
 * Builds DownloadLoggingTest objects in two stages. The constructor receives the
 * LeanbackDetectorFactory resolved from its provider. The new object then goes to
 * GovernorMembersInjector together with a resolved Context and the AbTestAnalyticsLoggingTracker
 * provider, and only then is it returned. The static newInstance covers just the constructor step,
 * so an object built that way has had no member injection.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;

/**
 * Factory for {@link DownloadLoggingTest}; builds it from the leanback detector factory and
 * injects the context and the tracker provider into each new instance.
 */
public final class LeanbackGovernorFactory implements dagger.internal.Factory<DownloadLoggingTest> {

    public final javax.inject.Provider<LeanbackDetectorFactory> leanbackFactoryProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public LeanbackGovernorFactory(
            javax.inject.Provider<LeanbackDetectorFactory> leanbackFactoryProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.leanbackFactoryProvider = leanbackFactoryProvider;
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static LeanbackGovernorFactory create(
            javax.inject.Provider<LeanbackDetectorFactory> leanbackFactoryProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new LeanbackGovernorFactory(leanbackFactoryProvider, contextProvider, governorProvider);
    }

    public static DownloadLoggingTest newInstance(LeanbackDetectorFactory leanbackFactory) {
        return new DownloadLoggingTest(leanbackFactory);
    }

    @Override
    public DownloadLoggingTest get() {
        // The leanback factory is resolved on every get call, so scoping of that provider decides
        // whether instances share one detector factory.
        DownloadLoggingTest instance = newInstance(leanbackFactoryProvider.get());
        // Injection comes after the constructor returns, so the constructor cannot use the context
        // or the tracker provider.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        // The provider is handed over unresolved, so this call requests no tracker.
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
