/*
 * Builds a ClientChannel by calling its constructor with an EventsFactory and an AppLogger, each
 * taken from its Provider at the moment get() runs.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.EventsFactory;

import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientChannel_Factory implements Factory<ClientChannel> {
  private final Provider<EventsFactory> eventsFactoryProvider;

  private final Provider<AppLogger> loggerProvider;

  public ClientChannel_Factory(
      Provider<EventsFactory> eventsFactoryProvider, Provider<AppLogger> loggerProvider) {
    this.eventsFactoryProvider = eventsFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ClientChannel get() {
    // No instance is cached here, so every get() builds a new ClientChannel and asks both
    // providers again, the events factory first and then the logger.
    return newInstance(eventsFactoryProvider.get(), loggerProvider.get());
  }

  public static ClientChannel_Factory create(
      Provider<EventsFactory> eventsFactoryProvider, Provider<AppLogger> loggerProvider) {
    return new ClientChannel_Factory(eventsFactoryProvider, loggerProvider);
  }

  /**
   * Builds the channel without providers, for callers that already hold both dependencies.
   */
  public static ClientChannel newInstance(EventsFactory eventsFactory, AppLogger logger) {
    return new ClientChannel(eventsFactory, logger);
  }
}
