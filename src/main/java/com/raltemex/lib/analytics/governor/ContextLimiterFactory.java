/*
 * Creates a PipAndroidTest with no constructor arguments and then sets its Context and its
 * AbTestAnalyticsTracker provider through GovernorMembersInjector. Every instance that get()
 * returns therefore has both fields set.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextLimiterFactory implements Factory<PipAndroidTest> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public ContextLimiterFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public PipAndroidTest get() {
    PipAndroidTest instance = newInstance();

    // Both setters run before the instance is returned. injectInjector stores the Provider itself,
    // so get() never resolves an AbTestAnalyticsTracker here.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static ContextLimiterFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new ContextLimiterFactory(contextProvider, injectorProvider);
  }

  public static PipAndroidTest newInstance() {
    return new PipAndroidTest();
  }
}
