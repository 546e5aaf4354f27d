/*
 * Dagger factory that creates a new MediaInfoFactory on each get, passing it the
 * DownloadDirFactory current at that moment from the supplied provider.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.DownloadDirFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaInfoFactory_Factory implements Factory<MediaInfoFactory> {
  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

  public MediaInfoFactory_Factory(Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
  }

  @Override
  public MediaInfoFactory get() {
    // The directory factory is looked up per call, not held, so each new instance reflects the
    // provider's current answer.
    return newInstance(downloadDirFactoryProvider.get());
  }

  public static MediaInfoFactory_Factory create(
      Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    return new MediaInfoFactory_Factory(downloadDirFactoryProvider);
  }

  /**
   * Constructs directly with a given DownloadDirFactory, skipping the provider entirely.
   */
  public static MediaInfoFactory newInstance(DownloadDirFactory downloadDirFactory) {
    return new MediaInfoFactory(downloadDirFactory);
  }
}
