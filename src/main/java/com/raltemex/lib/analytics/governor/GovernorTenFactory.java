/*
 * Creates NewSectionAbTest objects: get builds one with the no-argument constructor through
 * newInstance. It then passes the object to GovernorMembersInjector with a Context resolved on
 * every call and with governorProvider itself, left unresolved. No instance is kept, so each get
 * returns a new object.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

/**
 * Factory for {@link NewSectionAbTest}; injects the context and the tracker provider into each new instance.
 */
public final class GovernorTenFactory implements dagger.internal.Factory<NewSectionAbTest> {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public GovernorTenFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static GovernorTenFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new GovernorTenFactory(contextProvider, governorProvider);
    }

    public static NewSectionAbTest newInstance() {
        return new NewSectionAbTest();
    }

    @Override
    public NewSectionAbTest get() {
        NewSectionAbTest instance = newInstance();
        // This runs after construction, so the constructor runs without a context.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}
