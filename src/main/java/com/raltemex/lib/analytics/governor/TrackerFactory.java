/*
 * Supplies BackupStreamTest objects built with the no-argument constructor. Each one is then given
 * a Context and the AbTestAnalyticsTracker provider through GovernorMembersInjector before get()
 * returns it.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<BackupStreamTest> {
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public TrackerFactory(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public BackupStreamTest get() {
    BackupStreamTest instance = newInstance();

    // Only the Context provider is called here; the tracker provider is stored whole in
    // governorLogger.
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static TrackerFactory create(Provider<Context> contextProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new TrackerFactory(contextProvider, injectorProvider);
  }

  public static BackupStreamTest newInstance() {
    return new BackupStreamTest();
  }
}
