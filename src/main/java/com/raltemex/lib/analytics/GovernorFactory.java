/*
 * Builds an OkHttpEventListener around an AnalyticsTracker. get() fetches the tracker from
 * hostProvider, and newInstance constructs a new listener with it on each call; create() only
 * stores the provider.
 */
package com.raltemex.lib.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernorFactory implements Factory<OkHttpEventListener> {
  public final Provider<AnalyticsTracker> hostProvider;

  public GovernorFactory(Provider<AnalyticsTracker> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public OkHttpEventListener get() {
    return newInstance(hostProvider.get());
  }

  public static GovernorFactory create(Provider<AnalyticsTracker> hostProvider) {
    return new GovernorFactory(hostProvider);
  }

  public static OkHttpEventListener newInstance(AnalyticsTracker host) {
    return new OkHttpEventListener(host);
  }
}
