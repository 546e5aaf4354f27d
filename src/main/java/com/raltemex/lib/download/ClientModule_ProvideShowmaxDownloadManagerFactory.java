/*
 * Assembles the ExoPlayer DownloadManager by passing five dependencies to the module: the database
 * provider, the SimpleCache, network info, an info provider and a files-download logger. get()
 * takes each dependency from its Provider and forwards them, with the module, to the static
 * helper, which calls the module and null-checks the result. The SimpleCache factory also takes
 * the StandaloneDatabaseProvider type, so the cache and the manager are wired to the same database
 * binding.
 */
package com.raltemex.lib.download;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.raltemex.lib.download.event.FilesDownloadLogger;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.NetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideShowmaxDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final ClientModule module;

  /**
   * Supplies the database given to the manager; whether it is the same object the cache received
   * depends on how the binding is scoped.
   */
  private final Provider<StandaloneDatabaseProvider> exoDatabaseProvider;

  private final Provider<SimpleCache> simpleCacheProvider;

  private final Provider<NetworkInfo> networkInfoProvider;

  private final Provider<InfoProvider> infoProvider;

  private final Provider<FilesDownloadLogger> filesDownloadLoggerProvider;

  public ClientModule_ProvideShowmaxDownloadManagerFactory(
      ClientModule module,
      Provider<StandaloneDatabaseProvider> exoDatabaseProvider,
      Provider<SimpleCache> simpleCacheProvider,
      Provider<NetworkInfo> networkInfoProvider,
      Provider<InfoProvider> infoProvider,
      Provider<FilesDownloadLogger> filesDownloadLoggerProvider) {
    this.module = module;
    this.exoDatabaseProvider = exoDatabaseProvider;
    this.simpleCacheProvider = simpleCacheProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.infoProvider = infoProvider;
    this.filesDownloadLoggerProvider = filesDownloadLoggerProvider;
  }

  @Override
  public DownloadManager get() {
    // Arguments are evaluated left to right, so the database provider is asked before the cache,
    // and every provider is queried again on each get().
    return provideShowmaxDownloadManager(
        module,
        exoDatabaseProvider.get(),
        simpleCacheProvider.get(),
        networkInfoProvider.get(),
        infoProvider.get(),
        filesDownloadLoggerProvider.get());
  }

  public static ClientModule_ProvideShowmaxDownloadManagerFactory create(
      ClientModule module,
      Provider<StandaloneDatabaseProvider> exoDatabaseProvider,
      Provider<SimpleCache> simpleCacheProvider,
      Provider<NetworkInfo> networkInfoProvider,
      Provider<InfoProvider> infoProvider,
      Provider<FilesDownloadLogger> filesDownloadLoggerProvider) {
    return new ClientModule_ProvideShowmaxDownloadManagerFactory(
        module,
        exoDatabaseProvider,
        simpleCacheProvider,
        networkInfoProvider,
        infoProvider,
        filesDownloadLoggerProvider);
  }

  public static DownloadManager provideShowmaxDownloadManager(
      ClientModule instance,
      StandaloneDatabaseProvider exoDatabaseProvider,
      SimpleCache simpleCache,
      NetworkInfo networkInfo,
      InfoProvider infoProvider,
      FilesDownloadLogger filesDownloadLogger) {
    // Throws NullPointerException if the module returns null, so a missing manager fails at
    // injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(
        instance.provideShowmaxDownloadManager(
            exoDatabaseProvider, simpleCache, networkInfo, infoProvider, filesDownloadLogger));
  }
}
