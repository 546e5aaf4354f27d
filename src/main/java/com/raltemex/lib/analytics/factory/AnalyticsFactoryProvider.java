/*
 * Builds a LogEventFactory on top of a GenericEventFactory. get() resolves the GenericEventFactory
 * from contextProvider, and newInstance wraps it in a new LogEventFactory on each call; create()
 * only stores the provider.
 */
package com.raltemex.lib.analytics.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactoryProvider implements Factory<LogEventFactory> {
  public final Provider<GenericEventFactory> contextProvider;

  public AnalyticsFactoryProvider(Provider<GenericEventFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogEventFactory get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsFactoryProvider create(Provider<GenericEventFactory> contextProvider) {
    return new AnalyticsFactoryProvider(contextProvider);
  }

  public static LogEventFactory newInstance(GenericEventFactory context) {
    return new LogEventFactory(context);
  }
}
