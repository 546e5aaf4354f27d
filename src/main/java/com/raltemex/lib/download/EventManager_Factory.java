/*
 * Builds EventManager from two EventBus Providers. Each get() resolves both and constructs a new
 * EventManager.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventManager_Factory implements Factory<EventManager> {
  private final Provider<EventBus> computationBusProvider;

  /**
   * Has the same type as computationBusProvider, so only position tells the two buses apart. The
   * computation bus always comes first.
   */
  private final Provider<EventBus> clientBusProvider;

  public EventManager_Factory(Provider<EventBus> computationBusProvider,
      Provider<EventBus> clientBusProvider) {
    this.computationBusProvider = computationBusProvider;
    this.clientBusProvider = clientBusProvider;
  }

  public static EventManager_Factory create(Provider<EventBus> computationBusProvider,
      Provider<EventBus> clientBusProvider) {
    return new EventManager_Factory(computationBusProvider, clientBusProvider);
  }

  public static EventManager newInstance(EventBus computationBus, EventBus clientBus) {
    return new EventManager(computationBus, clientBus);
  }

  @Override
  public EventManager get() {
    return newInstance(computationBusProvider.get(), clientBusProvider.get());
  }
}
