/*
 * Dagger factory for DownloadsFactoryImpl. On every get it takes one value from each of seven
 * providers and passes them positionally to the DownloadsFactoryImpl constructor. It then runs the
 * members injector on the new instance and returns it. The static create method builds the factory
 * from the same arguments as the constructor.
 */
package com.raltemex.lib.download;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.raltemex.lib.download.client.LocalDownload;
import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class DownloadsFactoryImpl_Factory implements Factory<DownloadsFactoryImpl> {
  /**
   * Applies field and method injection to each instance after it is built, so injected members are
   * not yet set while the constructor runs.
   */
  private final MembersInjector<DownloadsFactoryImpl> downloadsFactoryImplMembersInjector;
  private final Provider<ClientChannel> clientChannelProvider;
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;
  private final Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider;
  private final Provider<DownloadsPreconditions> preconditionsProvider;
  private final Provider<DownloadsImpl> downloadsProvider;
  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;
  private final Provider<InitErrorDownloadFactory> initErrorDownloadFactoryProvider;

  public DownloadsFactoryImpl_Factory(
      MembersInjector<DownloadsFactoryImpl> downloadsFactoryImplMembersInjector,
      Provider<ClientChannel> clientChannelProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider,
      Provider<DownloadsPreconditions> preconditionsProvider,
      Provider<DownloadsImpl> downloadsProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider,
      Provider<InitErrorDownloadFactory> initErrorDownloadFactoryProvider) {
    // Assertions run only when enabled; otherwise a null provider is accepted here and fails only
    // when get calls it.
    assert downloadsFactoryImplMembersInjector != null;
    this.downloadsFactoryImplMembersInjector = downloadsFactoryImplMembersInjector;
    assert clientChannelProvider != null;
    this.clientChannelProvider = clientChannelProvider;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert localDownloadMapperProvider != null;
    this.localDownloadMapperProvider = localDownloadMapperProvider;
    assert preconditionsProvider != null;
    this.preconditionsProvider = preconditionsProvider;
    assert downloadsProvider != null;
    this.downloadsProvider = downloadsProvider;
    assert downloadDirFactoryProvider != null;
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
    assert initErrorDownloadFactoryProvider != null;
    this.initErrorDownloadFactoryProvider = initErrorDownloadFactoryProvider;
  }

  @Override
  public DownloadsFactoryImpl get() {
    // The provider calls run in argument order and must line up with the parameter order of the
    // DownloadsFactoryImpl constructor. Each get builds a new DownloadsFactoryImpl, while the
    // dependencies may be shared, depending on how each provider is scoped.
    return MembersInjectors.injectMembers(
        downloadsFactoryImplMembersInjector,
        new DownloadsFactoryImpl(
            clientChannelProvider.get(),
            localDownloadStoreProvider.get(),
            localDownloadMapperProvider.get(),
            preconditionsProvider.get(),
            downloadsProvider.get(),
            downloadDirFactoryProvider.get(),
            initErrorDownloadFactoryProvider.get()));
  }

  /**
   * Same as calling the constructor; returns the factory typed as its interface.
   */
  public static Factory<DownloadsFactoryImpl> create(
      MembersInjector<DownloadsFactoryImpl> downloadsFactoryImplMembersInjector,
      Provider<ClientChannel> clientChannelProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider,
      Provider<DownloadsPreconditions> preconditionsProvider,
      Provider<DownloadsImpl> downloadsProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider,
      Provider<InitErrorDownloadFactory> initErrorDownloadFactoryProvider) {
    return new DownloadsFactoryImpl_Factory(
        downloadsFactoryImplMembersInjector,
        clientChannelProvider,
        localDownloadStoreProvider,
        localDownloadMapperProvider,
        preconditionsProvider,
        downloadsProvider,
        downloadDirFactoryProvider,
        initErrorDownloadFactoryProvider);
  }
}
