/*
 * Supplies Test119001 objects. get() constructs one through newInstance and then gives it a
 * Context and the AbTestAnalyticsTracker provider through GovernorMembersInjector's static setters
 * before returning it.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerFactory implements Factory<Test119001> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public ListenerFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public Test119001 get() {
    Test119001 instance = newInstance();

    // The Context is resolved on each get(). The tracker provider is passed unresolved, so
    // building a Test119001 never obtains a tracker.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static ListenerFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new ListenerFactory(contextProvider, injectorProvider);
  }

  public static Test119001 newInstance() {
    return new Test119001();
  }
}
