/*
 * Dagger factory that delegates each get() call to ClientModule.providesEventBusConnection,
 * calling the module method again every time and throwing a NullPointerException with a fixed
 * message if it returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.EventBusConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesEventBusConnectionFactory implements Factory<EventBusConnection> {
  private final ClientModule module;

  public ClientModule_ProvidesEventBusConnectionFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBusConnection get() {
    return Preconditions.checkNotNull(
        module.providesEventBusConnection(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBusConnection> create(ClientModule module) {
    return new ClientModule_ProvidesEventBusConnectionFactory(module);
  }
}
