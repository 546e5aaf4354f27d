/*
 * Supplies NetworkInfo from ClientModule with no dependencies and rejects a null result with
 * NullPointerException.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.NetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesNetworkInfoFactory implements Factory<NetworkInfo> {
  private final ClientModule module;

  public ClientModule_ProvidesNetworkInfoFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_ProvidesNetworkInfoFactory create(ClientModule module) {
    return new ClientModule_ProvidesNetworkInfoFactory(module);
  }

  public static NetworkInfo providesNetworkInfo(ClientModule instance) {
    // Usable without a factory instance when a caller already has the module.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkInfo());
  }

  @Override
  public NetworkInfo get() {
    // No caching; the module is consulted each time.
    return providesNetworkInfo(module);
  }
}
