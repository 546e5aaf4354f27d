/*
 * Supplies the analytics EventLogger from ClientModule's no-argument providesEventLogger and
 * throws NullPointerException if that returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesEventLoggerFactory implements Factory<EventLogger> {
  private final ClientModule module;

  public ClientModule_ProvidesEventLoggerFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_ProvidesEventLoggerFactory create(ClientModule module) {
    return new ClientModule_ProvidesEventLoggerFactory(module);
  }

  public static EventLogger providesEventLogger(ClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventLogger());
  }

  @Override
  public EventLogger get() {
    // Delegates through the static method, so both paths share the same null check; nothing is
    // cached.
    return providesEventLogger(module);
  }
}
