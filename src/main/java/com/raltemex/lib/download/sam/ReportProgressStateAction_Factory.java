/*
 * Builds ReportProgressStateAction objects from a SyncDownloadActionFactory, an
 * EventRequestFactory and the local download store. get() resolves the three providers on each
 * call and hands the values to newInstance, which invokes the action's constructor. create offers
 * a static way to assemble the factory from the providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportProgressStateAction_Factory implements Factory<ReportProgressStateAction> {
  private final Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;

  /**
   * newInstance calls this same dependency eventRequestFactory. Both names refer to the
   * EventRequestFactory passed as the second argument.
   */
  private final Provider<EventRequestFactory> requestFactoryProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  public ReportProgressStateAction_Factory(
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<EventRequestFactory> requestFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider) {
    this.syncDownloadActionFactoryProvider = syncDownloadActionFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
  }

  @Override
  public ReportProgressStateAction get() {
    // The order is sync action factory, request factory, then local store, resolved afresh from
    // the providers every time.
    return newInstance(syncDownloadActionFactoryProvider.get(), requestFactoryProvider.get(), localDownloadStoreProvider.get());
  }

  public static ReportProgressStateAction_Factory create(
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<EventRequestFactory> requestFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider) {
    return new ReportProgressStateAction_Factory(syncDownloadActionFactoryProvider, requestFactoryProvider, localDownloadStoreProvider);
  }

  public static ReportProgressStateAction newInstance(
      SyncDownloadActionFactory syncDownloadActionFactory,
      EventRequestFactory eventRequestFactory, LocalDownloadStore localDownloadStore) {
    return new ReportProgressStateAction(syncDownloadActionFactory, eventRequestFactory, localDownloadStore);
  }
}
