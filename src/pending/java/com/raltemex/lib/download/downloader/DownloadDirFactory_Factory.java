/*
 * Dagger factory that builds a new DownloadDirFactory on each get() call, passing it a
 * ContentDir.Factory taken from the held provider at that moment.
 */
package com.raltemex.lib.download.downloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDirFactory_Factory implements Factory<DownloadDirFactory> {
  private final Provider<ContentDir.Factory> contentDirFactoryProvider;

  public DownloadDirFactory_Factory(Provider<ContentDir.Factory> contentDirFactoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and get()
    // throws NullPointerException.
    assert contentDirFactoryProvider != null;
    this.contentDirFactoryProvider = contentDirFactoryProvider;
  }

  @Override
  public DownloadDirFactory get() {
    return new DownloadDirFactory(contentDirFactoryProvider.get());
  }

  public static Factory<DownloadDirFactory> create(
      Provider<ContentDir.Factory> contentDirFactoryProvider) {
    return new DownloadDirFactory_Factory(contentDirFactoryProvider);
  }
}
