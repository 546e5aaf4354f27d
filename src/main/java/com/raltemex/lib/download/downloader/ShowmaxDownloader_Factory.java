/*
 * Builds ShowmaxDownloader objects for Dagger from three providers: a local download store, a
 * modular download session and a logger. get asks each provider for a value at call time and
 * passes the values to newInstance, the one place that calls the constructor. create only wraps
 * providers into a factory, so nothing is resolved until get runs.
 */
package com.raltemex.lib.download.downloader;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowmaxDownloader_Factory implements Factory<ShowmaxDownloader> {
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<ModularDownloadSession> sessionProvider;

  private final Provider<AppLogger> loggerProvider;

  public ShowmaxDownloader_Factory(Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<ModularDownloadSession> sessionProvider, Provider<AppLogger> loggerProvider) {
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShowmaxDownloader get() {
    // Every call queries all three providers again, so whether two downloaders share a store,
    // session or logger depends on how each provider is scoped, not on this factory.
    return newInstance(localDownloadStoreProvider.get(), sessionProvider.get(), loggerProvider.get());
  }

  public static ShowmaxDownloader_Factory create(
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<ModularDownloadSession> sessionProvider, Provider<AppLogger> loggerProvider) {
    return new ShowmaxDownloader_Factory(localDownloadStoreProvider, sessionProvider, loggerProvider);
  }

  public static ShowmaxDownloader newInstance(LocalDownloadStore localDownloadStore,
      ModularDownloadSession session, AppLogger logger) {
    return new ShowmaxDownloader(localDownloadStore, session, logger);
  }
}
