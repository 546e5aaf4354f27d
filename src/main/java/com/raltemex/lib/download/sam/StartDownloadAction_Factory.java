/*
 * Supplies StartDownloadAction objects from two providers, the download state resolver and the
 * local download store. get() resolves both per call and passes them to newInstance, which calls
 * the constructor. create builds the factory from the providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartDownloadAction_Factory implements Factory<StartDownloadAction> {
  private final Provider<DownloadStateResolver> stateProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  public StartDownloadAction_Factory(Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadStore> storeProvider) {
    this.stateProvider = stateProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public StartDownloadAction get() {
    // The state resolver comes first and the store second, the reverse of
    // ExpireLocalDownloadAction's order, because the order follows this action's own constructor.
    return newInstance(stateProvider.get(), storeProvider.get());
  }

  public static StartDownloadAction_Factory create(Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadStore> storeProvider) {
    return new StartDownloadAction_Factory(stateProvider, storeProvider);
  }

  public static StartDownloadAction newInstance(DownloadStateResolver state,
      LocalDownloadStore store) {
    return new StartDownloadAction(state, store);
  }
}
