/*
 * Supplies DownloadMetadataFactory objects for dependency injection by combining a
 * DownloadsToolkit with a UiDownload.UiDownloadMapper. The two providers are stored at
 * construction and read only when get runs. Each get therefore fetches both dependencies again and
 * builds a new object through newInstance.
 */
package com.raltemex.app.feature.player.lib.metadata.factory;

import com.raltemex.app.feature.downloads.UiDownload;
import com.raltemex.lib.download.DownloadsToolkit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataFactoryFactory implements Factory<DownloadMetadataFactory> {
  public final Provider<DownloadsToolkit> downloadsToolkitProvider;

  public final Provider<UiDownload.UiDownloadMapper> downloadMetadataProvider;

  public MetadataFactoryFactory(
      Provider<DownloadsToolkit> downloadsToolkitProvider,
      Provider<UiDownload.UiDownloadMapper> downloadMetadataProvider) {
    this.downloadsToolkitProvider = downloadsToolkitProvider;
    this.downloadMetadataProvider = downloadMetadataProvider;
  }

  public static MetadataFactoryFactory create(
      Provider<DownloadsToolkit> downloadsToolkitProvider,
      Provider<UiDownload.UiDownloadMapper> downloadMetadataProvider) {
    return new MetadataFactoryFactory(downloadsToolkitProvider, downloadMetadataProvider);
  }

  public static DownloadMetadataFactory newInstance(
      DownloadsToolkit downloadsToolkit, UiDownload.UiDownloadMapper downloadMetadata) {
    return new DownloadMetadataFactory(downloadsToolkit, downloadMetadata);
  }

  @Override
  public DownloadMetadataFactory get() {
    // The toolkit goes first and the mapper second, matching the DownloadMetadataFactory
    // constructor. No result is kept between calls.
    return newInstance(downloadsToolkitProvider.get(), downloadMetadataProvider.get());
  }
}
