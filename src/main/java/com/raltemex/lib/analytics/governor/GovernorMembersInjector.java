/*
 * Sets the two injected fields of GovernorValue objects: context receives a resolved Context, and
 * governorLogger receives the AbTestAnalyticsTracker Provider itself. The per-test factories in
 * this package call the static setters after construction, and injectMembers does the same for an
 * existing instance.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GovernorMembersInjector implements MembersInjector<GovernorValue> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public GovernorMembersInjector(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public void injectMembers(GovernorValue instance) {
    injectContext(instance, contextProvider.get());
    injectInjector(instance, injectorProvider);
  }

  public static void injectContext(GovernorValue instance, Context context) {
    instance.context = context;
  }

  public static void injectInjector(GovernorValue instance,
      Provider<AbTestAnalyticsTracker> injector) {
    instance.governorLogger = injector;
  }
}
