/*
 * Creates Test103961 objects: get builds one with the no-argument constructor through newInstance.
 * It then passes the object to GovernorMembersInjector with a Context resolved on every call and
 * with governorProvider itself, unresolved. No instance is kept, so each get returns a new object.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link Test103961}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorSevenFactory implements dagger.internal.Factory<Test103961> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorSevenFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorSevenFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorSevenFactory(contextProvider, governorProvider);
    }

    public static Test103961 newInstance() {
        return new Test103961();
    }

    @Override
    public Test103961 get() {
        Test103961 instance = newInstance();
        // This runs after construction, so the constructor runs without a context.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
