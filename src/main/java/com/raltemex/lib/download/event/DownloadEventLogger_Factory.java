/*
 * Wires DownloadEventLogger for Dagger from a generic event factory, a DownloadDataCollector and
 * an event logger. Each get pulls one value from every provider and forwards them to newInstance,
 * which only calls the constructor. When the collector provider is a
 * DownloadDataCollector_Factory, each get here also builds a new collector, and with it resolves
 * that collector's remote store, info provider and battery info.
 */
package com.raltemex.lib.download.event;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadEventLogger_Factory implements Factory<DownloadEventLogger> {
  private final Provider<GenericEventFactory> genericEventFactoryProvider;

  private final Provider<DownloadDataCollector> dataCollectorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public DownloadEventLogger_Factory(Provider<GenericEventFactory> genericEventFactoryProvider,
      Provider<DownloadDataCollector> dataCollectorProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.genericEventFactoryProvider = genericEventFactoryProvider;
    this.dataCollectorProvider = dataCollectorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DownloadEventLogger get() {
    // Providers are resolved in constructor order: event factory, data collector, then event
    // logger.
    return newInstance(genericEventFactoryProvider.get(), dataCollectorProvider.get(), eventLoggerProvider.get());
  }

  public static DownloadEventLogger_Factory create(
      Provider<GenericEventFactory> genericEventFactoryProvider,
      Provider<DownloadDataCollector> dataCollectorProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new DownloadEventLogger_Factory(genericEventFactoryProvider, dataCollectorProvider, eventLoggerProvider);
  }

  public static DownloadEventLogger newInstance(GenericEventFactory genericEventFactory,
      DownloadDataCollector dataCollector, EventLogger eventLogger) {
    return new DownloadEventLogger(genericEventFactory, dataCollector, eventLogger);
  }
}
