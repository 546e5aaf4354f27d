/*
 * Builds a NavEventFactory from a GenericEventFactory, a LogEventFactory and a UserSessionStore.
 * get() resolves the three providers in that order, and newInstance constructs a new
 * NavEventFactory from the values on each call. LogEventFactory is itself built from a
 * GenericEventFactory in AnalyticsFactoryProvider, so the result depends on GenericEventFactory
 * both directly and through its analytics argument.
 */
package com.raltemex.lib.analytics.factory;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionEventFactory implements Factory<NavEventFactory> {
  public final Provider<GenericEventFactory> contextProvider;
  public final Provider<LogEventFactory> analyticsProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;

  public SessionEventFactory(Provider<GenericEventFactory> contextProvider,
      Provider<LogEventFactory> analyticsProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public NavEventFactory get() {
    return newInstance(contextProvider.get(), analyticsProvider.get(), sessionStoreProvider.get());
  }

  public static SessionEventFactory create(Provider<GenericEventFactory> contextProvider,
      Provider<LogEventFactory> analyticsProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    return new SessionEventFactory(contextProvider, analyticsProvider, sessionStoreProvider);
  }

  public static NavEventFactory newInstance(GenericEventFactory context, LogEventFactory analytics,
      UserSessionStore sessionStore) {
    return new NavEventFactory(context, analytics, sessionStore);
  }
}
