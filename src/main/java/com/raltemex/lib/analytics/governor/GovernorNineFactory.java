/*
 * Creates Test109920 objects: get builds one with the no-argument constructor through newInstance.
 * It then passes the object to GovernorMembersInjector with a Context resolved on every call and
 * with governorProvider itself, unresolved. No instance is kept, so each get returns a new object.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link Test109920}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorNineFactory implements dagger.internal.Factory<Test109920> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorNineFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorNineFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorNineFactory(contextProvider, governorProvider);
    }

    public static Test109920 newInstance() {
        return new Test109920();
    }

    @Override
    public Test109920 get() {
        Test109920 instance = newInstance();
        // This runs after construction, so the constructor runs without a context.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
