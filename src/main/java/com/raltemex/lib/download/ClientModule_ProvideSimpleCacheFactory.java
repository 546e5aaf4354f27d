/*
 * Creates the ExoPlayer SimpleCache from three inputs resolved at get() time: the database
 * provider, a MediaScanner and a ContentDirFactory. The module does the construction; this class
 * only resolves the dependencies, forwards them in order and null-checks the result.
 */
package com.raltemex.lib.download;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.raltemex.lib.download.downloader.ContentDirFactory;
import com.raltemex.lib.download.downloader.MediaScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideSimpleCacheFactory implements Factory<SimpleCache> {
  private final ClientModule module;

  /**
   * Same binding type the download-manager factory takes, so both objects get their database from
   * one source.
   */
  private final Provider<StandaloneDatabaseProvider> exoDatabaseProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<ContentDirFactory> contentDirFactoryProvider;

  public ClientModule_ProvideSimpleCacheFactory(
      ClientModule module,
      Provider<StandaloneDatabaseProvider> exoDatabaseProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider) {
    this.module = module;
    this.exoDatabaseProvider = exoDatabaseProvider;
    this.mediaScannerProvider = mediaScannerProvider;
    this.contentDirFactoryProvider = contentDirFactoryProvider;
  }

  @Override
  public SimpleCache get() {
    // Each call asks all three providers again and runs the module method again, because this
    // factory keeps no instance of its own.
    return provideSimpleCache(
        module, exoDatabaseProvider.get(), mediaScannerProvider.get(), contentDirFactoryProvider.get());
  }

  public static ClientModule_ProvideSimpleCacheFactory create(
      ClientModule module,
      Provider<StandaloneDatabaseProvider> exoDatabaseProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider) {
    return new ClientModule_ProvideSimpleCacheFactory(
        module, exoDatabaseProvider, mediaScannerProvider, contentDirFactoryProvider);
  }

  public static SimpleCache provideSimpleCache(
      ClientModule instance,
      StandaloneDatabaseProvider exoDatabaseProvider,
      MediaScanner mediaScanner,
      ContentDirFactory contentDirFactory) {
    // NullPointerException is thrown here if the module returns null instead of a cache.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSimpleCache(exoDatabaseProvider, mediaScanner, contentDirFactory));
  }
}
