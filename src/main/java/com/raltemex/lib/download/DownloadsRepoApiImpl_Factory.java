/*
 * Builds DownloadsRepoApiImpl from six dependencies: the merged state store, a
 * LocalDownload-to-ApiHolder mapper, a QueryBuilder, the local download store, a
 * remaining-downloads repository and DownloadsPreconditions. The Providers are stored at
 * construction. Each get() resolves all six and passes them through newInstance to the
 * DownloadsRepoApiImpl constructor, so every call yields a new instance.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.LocalDownload;
import com.raltemex.lib.download.client.QueryBuilder;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemainingDownloadsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsRepoApiImpl_Factory implements Factory<DownloadsRepoApiImpl> {
  private final Provider<DownloadMergedStateStore> mergedStateStoreProvider;

  /**
   * Uses the same mapper type as DownloadsFactory_Factory, so both factories resolve the same
   * Dagger binding key for the mapper.
   */
  private final Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider;

  private final Provider<QueryBuilder> queryBuilderProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider;

  /**
   * DownloadsPreconditions is itself built by DownloadsPreconditions_Factory. Its own Provider
   * decides whether this object shares a preconditions instance with other objects.
   */
  private final Provider<DownloadsPreconditions> downloadsPreconditionsProvider;

  public DownloadsRepoApiImpl_Factory(
      Provider<DownloadMergedStateStore> mergedStateStoreProvider,
      Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider,
      Provider<QueryBuilder> queryBuilderProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider,
      Provider<DownloadsPreconditions> downloadsPreconditionsProvider) {
    this.mergedStateStoreProvider = mergedStateStoreProvider;
    this.localDownloadMapperProvider = localDownloadMapperProvider;
    this.queryBuilderProvider = queryBuilderProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.remainingDownloadsRepositoryProvider = remainingDownloadsRepositoryProvider;
    this.downloadsPreconditionsProvider = downloadsPreconditionsProvider;
  }

  public static DownloadsRepoApiImpl_Factory create(
      Provider<DownloadMergedStateStore> mergedStateStoreProvider,
      Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> localDownloadMapperProvider,
      Provider<QueryBuilder> queryBuilderProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider,
      Provider<DownloadsPreconditions> downloadsPreconditionsProvider) {
    return new DownloadsRepoApiImpl_Factory(mergedStateStoreProvider, localDownloadMapperProvider, queryBuilderProvider, localDownloadStoreProvider, remainingDownloadsRepositoryProvider, downloadsPreconditionsProvider);
  }

  /**
   * Builds the repository API directly from resolved dependencies. The arguments go positionally
   * to the DownloadsRepoApiImpl constructor, so reordering its parameters requires the same change
   * here.
   */
  public static DownloadsRepoApiImpl newInstance(DownloadMergedStateStore mergedStateStore,
      CollectionEntityMapper<LocalDownload, ApiHolder> localDownloadMapper,
      QueryBuilder queryBuilder, LocalDownloadStore localDownloadStore,
      RemainingDownloadsRepository remainingDownloadsRepository,
      DownloadsPreconditions downloadsPreconditions) {
    return new DownloadsRepoApiImpl(mergedStateStore, localDownloadMapper, queryBuilder, localDownloadStore, remainingDownloadsRepository, downloadsPreconditions);
  }

  @Override
  public DownloadsRepoApiImpl get() {
    // All six Providers are queried left to right on every get(), in the same order as
    // newInstance's parameters.
    return newInstance(mergedStateStoreProvider.get(), localDownloadMapperProvider.get(), queryBuilderProvider.get(), localDownloadStoreProvider.get(), remainingDownloadsRepositoryProvider.get(), downloadsPreconditionsProvider.get());
  }
}
