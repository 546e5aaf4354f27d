/*
 * Builds a StringVariantTest in two steps: the no-argument constructor, then injection of a
 * Context and an AbTestAnalyticsTracker provider into its fields. The second step uses
 * GovernorMembersInjector's static methods, the same ones injectMembers calls.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<StringVariantTest> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public ContextStoreFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public StringVariantTest get() {
    StringVariantTest instance = newInstance();

    // If either setter is skipped, the instance is handed out with its context or governorLogger
    // field not set by this factory.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new ContextStoreFactory(contextProvider, injectorProvider);
  }

  public static StringVariantTest newInstance() {
    return new StringVariantTest();
  }
}
