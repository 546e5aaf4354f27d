/*
 * Creates Test117366 objects: get builds one with the no-argument constructor through newInstance.
 * It then passes the object to GovernorMembersInjector with a Context resolved on every call and
 * with governorProvider itself, unresolved. No instance is kept, so each get returns a new object.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link Test117366}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorFourFactory implements dagger.internal.Factory<Test117366> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorFourFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorFourFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorFourFactory(contextProvider, governorProvider);
    }

    public static Test117366 newInstance() {
        return new Test117366();
    }

    @Override
    public Test117366 get() {
        Test117366 instance = newInstance();
        // This runs after construction, so the constructor runs without a context.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
