/*
 * Dagger factory for EventUtils: get() fetches a Logger from the provider and builds a new
 * EventUtils on each call.
 */
package com.raltemex.app.data.model.log.util;

import dagger.internal.Factory;

import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class EventUtils_Factory implements Factory<EventUtils> {
  private final Provider<Logger> loggerProvider;

  public EventUtils_Factory(Provider<Logger> loggerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventUtils get() {
    return new EventUtils(loggerProvider.get());
  }

  public static Factory<EventUtils> create(Provider<Logger> loggerProvider) {
    return new EventUtils_Factory(loggerProvider);
  }

  /** Proxies {@link EventUtils#EventUtils(Logger)}. */
  public static EventUtils newEventUtils(Logger logger) {
    return new EventUtils(logger);
  }
}
