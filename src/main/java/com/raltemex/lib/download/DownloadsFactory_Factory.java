/*
 * Creates DownloadsFactory instances for Dagger from six dependencies: a client channel, the local
 * download store, a mapper, the preconditions, a content directory factory and an asset network
 * repository. The six Providers are stored at construction. Each get() call resolves them and
 * passes them to newInstance, which calls the DownloadsFactory constructor. No instance is cached
 * here, so each get() builds a new DownloadsFactory, and its dependencies are whatever their own
 * Providers return.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.LocalDownload;
import com.raltemex.lib.download.downloader.ContentDirFactory;
import com.raltemex.lib.download.store.AssetNetworkRepository;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsFactory_Factory implements Factory<DownloadsFactory> {
  private final Provider<ClientChannel> clientChannelProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  /**
   * The mapper's type arguments, LocalDownload and ApiHolder, must match the binding exactly. A
   * mapper with other type arguments is a different Dagger key and would not be injected here.
   */
  private final Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider;

  private final Provider<DownloadsPreconditions> preconditionsProvider;

  private final Provider<ContentDirFactory> contentDirFactoryProvider;

  private final Provider<AssetNetworkRepository> assetNetworkRepositoryProvider;

  public DownloadsFactory_Factory(Provider<ClientChannel> clientChannelProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider,
      Provider<DownloadsPreconditions> preconditionsProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider,
      Provider<AssetNetworkRepository> assetNetworkRepositoryProvider) {
    this.clientChannelProvider = clientChannelProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.localDownloadMapperProvider = localDownloadMapperProvider;
    this.preconditionsProvider = preconditionsProvider;
    this.contentDirFactoryProvider = contentDirFactoryProvider;
    this.assetNetworkRepositoryProvider = assetNetworkRepositoryProvider;
  }

  public static DownloadsFactory_Factory create(
      Provider<ClientChannel> clientChannelProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider,
      Provider<DownloadsPreconditions> preconditionsProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider,
      Provider<AssetNetworkRepository> assetNetworkRepositoryProvider) {
    return new DownloadsFactory_Factory(clientChannelProvider, localDownloadStoreProvider, localDownloadMapperProvider, preconditionsProvider, contentDirFactoryProvider, assetNetworkRepositoryProvider);
  }

  /**
   * Builds a DownloadsFactory from dependencies that are already resolved, without using the
   * Providers. get() also ends up here, so the constructor is called from this one place only.
   */
  public static DownloadsFactory newInstance(ClientChannel clientChannel,
      LocalDownloadStore localDownloadStore,
      CollectionEntityMapper<LocalDownload, ApiHolder> localDownloadMapper,
      DownloadsPreconditions preconditions, ContentDirFactory contentDirFactory,
      AssetNetworkRepository assetNetworkRepository) {
    // The arguments are passed positionally in the same order as the DownloadsFactory constructor
    // parameters, so that order must be kept if the constructor changes.
    return new DownloadsFactory(clientChannel, localDownloadStore, localDownloadMapper, preconditions, contentDirFactory, assetNetworkRepository);
  }

  @Override
  public DownloadsFactory get() {
    // Each get() call queries all six Providers left to right, in the same order as newInstance's
    // parameters.
    return newInstance(clientChannelProvider.get(), localDownloadStoreProvider.get(), localDownloadMapperProvider.get(), preconditionsProvider.get(), contentDirFactoryProvider.get(), assetNetworkRepositoryProvider.get());
  }
}
