/*
 * Supplies MarkAsHandledModel objects from two providers, the local download update actions and
 * the download state resolver. get() resolves both on each call and passes them to newInstance,
 * which calls the constructor.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAsHandledModel_Factory implements Factory<MarkAsHandledModel> {
  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<DownloadStateResolver> stateProvider;

  public MarkAsHandledModel_Factory(Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadStateResolver> stateProvider) {
    this.updateActionsProvider = updateActionsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MarkAsHandledModel get() {
    // The update actions come first and the state resolver second, matching the constructor's
    // parameter order.
    return newInstance(updateActionsProvider.get(), stateProvider.get());
  }

  public static MarkAsHandledModel_Factory create(
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadStateResolver> stateProvider) {
    return new MarkAsHandledModel_Factory(updateActionsProvider, stateProvider);
  }

  public static MarkAsHandledModel newInstance(LocalDownloadUpdateActions updateActions,
      DownloadStateResolver state) {
    return new MarkAsHandledModel(updateActions, state);
  }
}
