/*
 * Supplies EventProducers built from an EventsFactory. get() reads the provider on each call and
 * passes the result to newInstance. The EventProducers built here are one of the two inputs
 * DownloadStateFactory_Factory combines.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventProducers_Factory implements Factory<EventProducers> {
  private final Provider<EventsFactory> eventsFactoryProvider;

  public EventProducers_Factory(Provider<EventsFactory> eventsFactoryProvider) {
    this.eventsFactoryProvider = eventsFactoryProvider;
  }

  public static EventProducers_Factory create(Provider<EventsFactory> eventsFactoryProvider) {
    return new EventProducers_Factory(eventsFactoryProvider);
  }

  public static EventProducers newInstance(EventsFactory eventsFactory) {
    return new EventProducers(eventsFactory);
  }

  @Override
  public EventProducers get() {
    return newInstance(eventsFactoryProvider.get());
  }
}
