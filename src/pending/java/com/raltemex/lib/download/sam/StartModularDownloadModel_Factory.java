/*
 * Builds StartModularDownloadModel objects for Dagger from four providers: a download state
 * resolver, a local download store, its update actions and a download error factory. The providers
 * are held unresolved from construction or create() until get(). get() then reads all four and
 * forwards them to newInstance in constructor order. Code that already holds the four objects can
 * call newInstance directly.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartModularDownloadModel_Factory implements Factory<StartModularDownloadModel> {
  private final Provider<DownloadStateResolver> stateProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<DownloadErrorFactory> downloadErrorFactoryProvider;

  public StartModularDownloadModel_Factory(Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadStore> storeProvider, Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider) {
    this.stateProvider = stateProvider;
    this.storeProvider = storeProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.downloadErrorFactoryProvider = downloadErrorFactoryProvider;
  }

  @Override
  public StartModularDownloadModel get() {
    // Arguments are evaluated left to right, so the state resolver is obtained first and the error
    // factory last; a provider that throws stops the build before the later providers are read.
    return newInstance(stateProvider.get(), storeProvider.get(), updateActionsProvider.get(), downloadErrorFactoryProvider.get());
  }

  public static StartModularDownloadModel_Factory create(Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadStore> storeProvider, Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider) {
    return new StartModularDownloadModel_Factory(stateProvider, storeProvider, updateActionsProvider, downloadErrorFactoryProvider);
  }

  public static StartModularDownloadModel newInstance(DownloadStateResolver state,
      LocalDownloadStore store, LocalDownloadUpdateActions updateActions,
      DownloadErrorFactory downloadErrorFactory) {
    return new StartModularDownloadModel(state, store, updateActions, downloadErrorFactory);
  }
}
