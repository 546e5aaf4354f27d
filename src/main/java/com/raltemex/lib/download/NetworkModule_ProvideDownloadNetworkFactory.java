/*
 * Supplies the DownloadNetwork returned by NetworkModule.provideDownloadNetwork. It takes no other
 * dependencies, so get() simply calls the module.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDownloadNetworkFactory implements Factory<DownloadNetwork> {
  private final NetworkModule module;

  public NetworkModule_ProvideDownloadNetworkFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideDownloadNetworkFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDownloadNetworkFactory(module);
  }

  public static DownloadNetwork provideDownloadNetwork(NetworkModule instance) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadNetwork());
  }

  @Override
  public DownloadNetwork get() {
    return provideDownloadNetwork(module);
  }
}
