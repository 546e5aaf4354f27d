/*
 * Supplies MpdFileFactory objects to Dagger, combining a Logger, an Android Context and the same
 * DownloadDirFactory type that the downloader package's request factory uses. The three providers
 * are kept as given and resolved only in get(), which calls each one and constructs a new
 * MpdFileFactory on every call. newInstance constructs one from values the caller already has.
 */
package com.raltemex.lib.download.mpd;

import android.content.Context;

import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpdFileFactory_Factory implements Factory<MpdFileFactory> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

  public MpdFileFactory_Factory(Provider<Logger> loggerProvider, Provider<Context> contextProvider,
      Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
  }

  @Override
  public MpdFileFactory get() {
    // Resolution order is logger, context, then directory factory.
    return new MpdFileFactory(loggerProvider.get(), contextProvider.get(), downloadDirFactoryProvider.get());
  }

  public static MpdFileFactory_Factory create(Provider<Logger> loggerProvider,
      Provider<Context> contextProvider, Provider<DownloadDirFactory> downloadDirFactoryProvider) {
    return new MpdFileFactory_Factory(loggerProvider, contextProvider, downloadDirFactoryProvider);
  }

  public static MpdFileFactory newInstance(Logger logger, Context context,
      DownloadDirFactory downloadDirFactory) {
    return new MpdFileFactory(logger, context, downloadDirFactory);
  }
}
