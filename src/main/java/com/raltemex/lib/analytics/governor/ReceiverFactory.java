/*
 * Produces Test117927 instances by a constructor call followed by field injection. It reuses
 * GovernorMembersInjector.injectContext and injectInjector, so the fields are set the same way as
 * through injectMembers.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverFactory implements Factory<Test117927> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public ReceiverFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public Test117927 get() {
    Test117927 instance = newInstance();

    // The setters run context first, then governorLogger. Each setter only assigns its own field,
    // so swapping the two calls would change nothing.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static ReceiverFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new ReceiverFactory(contextProvider, injectorProvider);
  }

  public static Test117927 newInstance() {
    return new Test117927();
  }
}
