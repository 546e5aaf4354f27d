/*
 * Dagger factory that wraps connection type info in a new ConnectionTypeListenerPlugin. get reads
 * the single provider and passes its value to newInstance.
 */
package com.raltemex.app.config;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionConfigFactory implements Factory<ConnectionTypeListenerPlugin> {
  public static ConnectionConfigFactory create(
      Provider<ConnectionTypeInfo> connectionProvider) {
    return new ConnectionConfigFactory(connectionProvider);
  }

  public static ConnectionTypeListenerPlugin newInstance(ConnectionTypeInfo connectionInfo) {
    return new ConnectionTypeListenerPlugin(connectionInfo);
  }

  @Override
  public ConnectionTypeListenerPlugin get() {
    // Each call builds a separate plugin around the value the provider returns at that moment.
    return newInstance(connectionProvider.get());
  }

  public ConnectionConfigFactory(Provider<ConnectionTypeInfo> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  public final Provider<ConnectionTypeInfo> connectionProvider;
}
