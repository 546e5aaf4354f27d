/*
 * Creates SurveyTest objects: get builds one with the no-argument constructor through newInstance.
 * It then passes the object to GovernorMembersInjector with a Context resolved on every call and
 * with governorProvider itself, unresolved. No instance is kept, so each get returns a new object.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link SurveyTest}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorOneFactory implements dagger.internal.Factory<SurveyTest> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorOneFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorOneFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorOneFactory(contextProvider, governorProvider);
    }

    public static SurveyTest newInstance() {
        return new SurveyTest();
    }

    @Override
    public SurveyTest get() {
        SurveyTest instance = newInstance();
        // This runs after construction, so the constructor runs without a context.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
