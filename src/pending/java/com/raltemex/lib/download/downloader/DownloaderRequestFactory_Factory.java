/*
 * Supplies DownloaderRequestFactory objects to Dagger from a single DownloadDirFactory provider.
 * get() resolves that provider anew on each call before constructing a fresh request factory,
 * while newInstance accepts the DownloadDirFactory directly.
 */
package com.raltemex.lib.download.downloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloaderRequestFactory_Factory implements Factory<DownloaderRequestFactory> {
  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

  public DownloaderRequestFactory_Factory(
      Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
  }

  @Override
  public DownloaderRequestFactory get() {
    // The provider is not called until here, so a failure while building the directory factory
    // surfaces at get(), not at create().
    return new DownloaderRequestFactory(downloadDirFactoryProvider.get());
  }

  public static DownloaderRequestFactory_Factory create(
      Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    return new DownloaderRequestFactory_Factory(downloadDirFactoryProvider);
  }

  public static DownloaderRequestFactory newInstance(DownloadDirFactory downloadDirFactory) {
    return new DownloaderRequestFactory(downloadDirFactory);
  }
}
