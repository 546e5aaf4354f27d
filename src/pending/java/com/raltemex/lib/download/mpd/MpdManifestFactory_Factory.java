/*
 * Supplies MpdManifestFactory objects to Dagger from a Logger provider and an MPDParser provider.
 * The MPDParser type is what gets requested here, so the manifest factory receives whichever
 * implementation the graph binds to that type.
 */
package com.raltemex.lib.download.mpd;

import com.raltemex.lib.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpdManifestFactory_Factory implements Factory<MpdManifestFactory> {
  private final Provider<Logger> loggerProvider;

  private final Provider<MPDParser> parserProvider;

  public MpdManifestFactory_Factory(Provider<Logger> loggerProvider,
      Provider<MPDParser> parserProvider) {
    this.loggerProvider = loggerProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public MpdManifestFactory get() {
    // Both providers are asked on each call, logger first, and a new MpdManifestFactory is built
    // every time.
    return new MpdManifestFactory(loggerProvider.get(), parserProvider.get());
  }

  public static MpdManifestFactory_Factory create(Provider<Logger> loggerProvider,
      Provider<MPDParser> parserProvider) {
    return new MpdManifestFactory_Factory(loggerProvider, parserProvider);
  }

  public static MpdManifestFactory newInstance(Logger logger, MPDParser parser) {
    return new MpdManifestFactory(logger, parser);
  }
}
