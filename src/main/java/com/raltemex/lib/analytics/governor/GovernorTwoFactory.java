/*
 * Creates Test85398 objects: get builds one with the no-argument constructor through newInstance.
 * It then passes the object to GovernorMembersInjector with a Context resolved on every call and
 * with governorProvider itself, unresolved. No instance is kept, so each get returns a new object.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link Test85398}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorTwoFactory implements dagger.internal.Factory<Test85398> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorTwoFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorTwoFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorTwoFactory(contextProvider, governorProvider);
    }

    public static Test85398 newInstance() {
        return new Test85398();
    }

    @Override
    public Test85398 get() {
        Test85398 instance = newInstance();
        // This runs after construction, so the constructor runs without a context.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
