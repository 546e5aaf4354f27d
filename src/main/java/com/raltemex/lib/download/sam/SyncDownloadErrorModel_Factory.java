/*
 * Builds SyncDownloadErrorModel objects from four Providers. On each get it asks each Provider for
 * one value, in the order update actions, error factory, state resolver, remote downloads model,
 * and passes them to newInstance, which calls the SyncDownloadErrorModel constructor. A new model
 * is returned on every get, and the factory itself holds only the Providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDownloadErrorModel_Factory implements Factory<SyncDownloadErrorModel> {
  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<DownloadErrorFactory> downloadErrorFactoryProvider;

  /**
   * Named stateProvider but supplies a DownloadStateResolver, which newInstance receives as its
   * parameter state.
   */
  private final Provider<DownloadStateResolver> stateProvider;

  private final Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider;

  public SyncDownloadErrorModel_Factory(Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider) {
    this.updateActionsProvider = updateActionsProvider;
    this.downloadErrorFactoryProvider = downloadErrorFactoryProvider;
    this.stateProvider = stateProvider;
    this.syncRemoteDownloadsModelProvider = syncRemoteDownloadsModelProvider;
  }

  @Override
  public SyncDownloadErrorModel get() {
    return newInstance(updateActionsProvider.get(), downloadErrorFactoryProvider.get(), stateProvider.get(), syncRemoteDownloadsModelProvider.get());
  }

  public static SyncDownloadErrorModel_Factory create(Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider) {
    return new SyncDownloadErrorModel_Factory(updateActionsProvider, downloadErrorFactoryProvider, stateProvider, syncRemoteDownloadsModelProvider);
  }

  /**
   * Used by get, and also callable directly with ready instances. The arguments go to the
   * constructor in the same positional order, and because the four types are distinct, a
   * misordered call fails to compile.
   */
  public static SyncDownloadErrorModel newInstance(LocalDownloadUpdateActions updateActions, DownloadErrorFactory downloadErrorFactory, DownloadStateResolver state, SyncRemoteDownloadsModel syncRemoteDownloadsModel) {
    return new SyncDownloadErrorModel(updateActions, downloadErrorFactory, state, syncRemoteDownloadsModel);
  }
}
