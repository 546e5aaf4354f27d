/*
 * Builds DownloadNotificationManager directly through its constructor, not through a module, from
 * a Context and an AssetNetworkRepository taken from providers. Unlike the module-backed factories
 * there is no null check, since a constructor cannot return null.
 */
package com.raltemex.lib.download;

import android.content.Context;

import com.raltemex.lib.download.store.AssetNetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadNotificationManager_Factory implements Factory<DownloadNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetNetworkRepository> assetNetworkRepositoryProvider;

  public DownloadNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<AssetNetworkRepository> assetNetworkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.assetNetworkRepositoryProvider = assetNetworkRepositoryProvider;
  }

  public static DownloadNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<AssetNetworkRepository> assetNetworkRepositoryProvider) {
    return new DownloadNotificationManager_Factory(contextProvider, assetNetworkRepositoryProvider);
  }

  public static DownloadNotificationManager newInstance(Context context,
      AssetNetworkRepository assetNetworkRepository) {
    // Argument order must match the constructor: context first, then the repository.
    return new DownloadNotificationManager(context, assetNetworkRepository);
  }

  @Override
  public DownloadNotificationManager get() {
    // Each call creates a new manager, and both providers are read at call time.
    return newInstance(contextProvider.get(), assetNetworkRepositoryProvider.get());
  }
}
