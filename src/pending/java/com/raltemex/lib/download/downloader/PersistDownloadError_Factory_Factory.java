/*
 * Supplies PersistDownloadError.Factory, the nested factory of PersistDownloadError, to Dagger
 * from two providers: the local download update actions and the local download store. Both
 * providers stay unresolved until get(), which asks each one once and constructs a new nested
 * factory every time. newInstance builds one straight from the two values.
 */
package com.raltemex.lib.download.downloader;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistDownloadError_Factory_Factory implements Factory<PersistDownloadError.Factory> {
  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  public PersistDownloadError_Factory_Factory(
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider) {
    this.updateActionsProvider = updateActionsProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
  }

  @Override
  public PersistDownloadError.Factory get() {
    // Update actions are resolved before the store, matching the nested factory's constructor
    // order of update actions then store.
    return new PersistDownloadError.Factory(updateActionsProvider.get(), localDownloadStoreProvider.get());
  }

  public static PersistDownloadError_Factory_Factory create(
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider) {
    return new PersistDownloadError_Factory_Factory(updateActionsProvider, localDownloadStoreProvider);
  }

  public static PersistDownloadError.Factory newInstance(
      LocalDownloadUpdateActions updateActions, LocalDownloadStore localDownloadStore) {
    return new PersistDownloadError.Factory(updateActions, localDownloadStore);
  }
}
