/*
 * Supplies EventsFactory, which has no dependencies. create() returns one shared factory from a
 * holder class initialised on first use, and get() builds a new EventsFactory per call, the input
 * EventProducers_Factory consumes.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

public final class EventsFactory_Factory implements Factory<EventsFactory> {
  @Override
  public EventsFactory get() {
    return newInstance();
  }

  public static EventsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsFactory newInstance() {
    return new EventsFactory();
  }

  public static final class InstanceHolder {
    private static final EventsFactory_Factory INSTANCE = new EventsFactory_Factory();

    private InstanceHolder() {}
  }
}
