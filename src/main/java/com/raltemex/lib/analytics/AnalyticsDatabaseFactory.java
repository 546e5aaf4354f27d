/*
 * Builds an EventStore around a ShowmaxDatabase. get() pulls the database from its provider and
 * passes it to newInstance, which calls the EventStore constructor, so each get() returns a new
 * EventStore; create() only wraps the provider in a factory.
 */
package com.raltemex.lib.analytics;

import com.raltemex.lib.database.ShowmaxDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsDatabaseFactory implements Factory<EventStore> {
  public final Provider<ShowmaxDatabase> databaseProvider;

  public AnalyticsDatabaseFactory(Provider<ShowmaxDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventStore get() {
    return newInstance(databaseProvider.get());
  }

  public static AnalyticsDatabaseFactory create(
      Provider<ShowmaxDatabase> databaseProvider) {
    return new AnalyticsDatabaseFactory(databaseProvider);
  }

  public static EventStore newInstance(ShowmaxDatabase database) {
    return new EventStore(database);
  }
}
