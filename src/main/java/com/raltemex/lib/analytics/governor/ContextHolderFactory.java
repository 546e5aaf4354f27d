/*
 * Creates a PerfMonitoringFeatureFlag through its no-argument constructor and then fills its
 * fields through GovernorMembersInjector's static setters. The object gets its Context and its
 * tracker provider by field injection, not through constructor arguments.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHolderFactory implements Factory<PerfMonitoringFeatureFlag> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public ContextHolderFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public PerfMonitoringFeatureFlag get() {
    PerfMonitoringFeatureFlag instance = newInstance();

    // The Context is resolved now, but the tracker is stored as its Provider, so no
    // AbTestAnalyticsTracker is obtained while this factory runs.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static ContextHolderFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new ContextHolderFactory(contextProvider, injectorProvider);
  }

  public static PerfMonitoringFeatureFlag newInstance() {
    return new PerfMonitoringFeatureFlag();
  }
}
