/*
 * Builds a RoomEventsQueue backed by an EventStore. get() fetches the store from databaseProvider,
 * and newInstance wraps it in a new queue on each call; create() only keeps the provider.
 */
package com.raltemex.lib.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFactory implements Factory<RoomEventsQueue> {
  public final Provider<EventStore> databaseProvider;

  public ReportFactory(Provider<EventStore> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoomEventsQueue get() {
    return newInstance(databaseProvider.get());
  }

  public static ReportFactory create(Provider<EventStore> databaseProvider) {
    return new ReportFactory(databaseProvider);
  }

  public static RoomEventsQueue newInstance(EventStore database) {
    return new RoomEventsQueue(database);
  }
}
