/*
 * Dagger factory for ApiFactory. It keeps three providers, one connection and two event buses, and
 * on every get() it pulls one value from each and passes them to a new ApiFactory, in the order
 * connection, computation bus, client bus. create() wraps the providers, and newApiFactory builds
 * an instance directly without any providers.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.EventBusConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<EventBusConnection> connectionProvider;

  /**
   * Both bus providers have the same type, so only their position in the constructor tells them
   * apart.
   */
  private final Provider<EventBus> computationEventBusProvider;

  private final Provider<EventBus> clientEventBusProvider;

  public ApiFactory_Factory(
      Provider<EventBusConnection> connectionProvider,
      Provider<EventBus> computationEventBusProvider,
      Provider<EventBus> clientEventBusProvider) {
    // These asserts run only when the JVM enables assertions; otherwise null providers are stored
    // without a check.
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert computationEventBusProvider != null;
    this.computationEventBusProvider = computationEventBusProvider;
    assert clientEventBusProvider != null;
    this.clientEventBusProvider = clientEventBusProvider;
  }

  @Override
  public ApiFactory get() {
    // Whether each dependency is shared or new depends on the provider, but the ApiFactory itself
    // is new on every call.
    return new ApiFactory(
        connectionProvider.get(),
        computationEventBusProvider.get(),
        clientEventBusProvider.get());
  }

  public static Factory<ApiFactory> create(
      Provider<EventBusConnection> connectionProvider,
      Provider<EventBus> computationEventBusProvider,
      Provider<EventBus> clientEventBusProvider) {
    return new ApiFactory_Factory(
        connectionProvider, computationEventBusProvider, clientEventBusProvider);
  }

  /** Proxies {@link ApiFactory#ApiFactory(EventBusConnection, EventBus, EventBus)}. */
  public static ApiFactory newApiFactory(
      EventBusConnection connection, EventBus computationEventBus, EventBus clientEventBus) {
    return new ApiFactory(connection, computationEventBus, clientEventBus);
  }
}
