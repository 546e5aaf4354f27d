/*
 * Creates PostScheduleEventFactory objects for Dagger, each wrapping the EventsFactory that its
 * single provider yields.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostScheduleEventFactory_Factory implements Factory<PostScheduleEventFactory> {
  private final Provider<EventsFactory> eventsFactoryProvider;

  public PostScheduleEventFactory_Factory(Provider<EventsFactory> eventsFactoryProvider) {
    this.eventsFactoryProvider = eventsFactoryProvider;
  }

  @Override
  public PostScheduleEventFactory get() {
    // The provider is read on each get(), so every new PostScheduleEventFactory receives whatever
    // EventsFactory the provider returns at that moment.
    return newInstance(eventsFactoryProvider.get());
  }

  public static PostScheduleEventFactory_Factory create(
      Provider<EventsFactory> eventsFactoryProvider) {
    return new PostScheduleEventFactory_Factory(eventsFactoryProvider);
  }

  public static PostScheduleEventFactory newInstance(EventsFactory eventsFactory) {
    return new PostScheduleEventFactory(eventsFactory);
  }
}
