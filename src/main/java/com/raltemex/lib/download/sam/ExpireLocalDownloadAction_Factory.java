/*
 * Supplies ExpireLocalDownloadAction objects through Dagger's Factory interface by holding one
 * javax.inject Provider for each constructor dependency: the local download store, the state
 * resolver, the update actions and the content-deletion model. get() asks each provider for a
 * value and hands the four values to newInstance, which calls the action's constructor directly.
 * create is a static way to build the factory from the same providers. newInstance lets code that
 * already holds the dependencies skip the providers entirely.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpireLocalDownloadAction_Factory implements Factory<ExpireLocalDownloadAction> {
  private final Provider<LocalDownloadStore> downloadStoreProvider;

  private final Provider<DownloadStateResolver> stateProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider;

  public ExpireLocalDownloadAction_Factory(Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider) {
    // Providers are stored without checks, so a null provider only fails, with a
    // NullPointerException, when get() runs.
    this.downloadStoreProvider = downloadStoreProvider;
    this.stateProvider = stateProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.deleteLocalDownloadContentModelProvider = deleteLocalDownloadContentModelProvider;
  }

  @Override
  public ExpireLocalDownloadAction get() {
    // Java evaluates these provider calls left to right, store first and content-deletion model
    // last, so any provider with side effects runs in that order on every get().
    return newInstance(downloadStoreProvider.get(), stateProvider.get(), updateActionsProvider.get(), deleteLocalDownloadContentModelProvider.get());
  }

  public static ExpireLocalDownloadAction_Factory create(
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider) {
    return new ExpireLocalDownloadAction_Factory(downloadStoreProvider, stateProvider, updateActionsProvider, deleteLocalDownloadContentModelProvider);
  }

  public static ExpireLocalDownloadAction newInstance(LocalDownloadStore downloadStore,
      DownloadStateResolver state, LocalDownloadUpdateActions updateActions,
      DeleteLocalDownloadContentModel deleteLocalDownloadContentModel) {
    return new ExpireLocalDownloadAction(downloadStore, state, updateActions, deleteLocalDownloadContentModel);
  }
}
