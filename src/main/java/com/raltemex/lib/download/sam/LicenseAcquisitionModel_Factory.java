/*
 * Produces LicenseAcquisitionModel objects from three providers: the download state resolver, the
 * local download update actions and the download error factory. get() takes one value from each,
 * in that order, and passes them to newInstance, which calls the model's constructor. create
 * builds the factory itself from the same providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseAcquisitionModel_Factory implements Factory<LicenseAcquisitionModel> {
  private final Provider<DownloadStateResolver> stateProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<DownloadErrorFactory> downloadErrorFactoryProvider;

  public LicenseAcquisitionModel_Factory(Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider) {
    this.stateProvider = stateProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.downloadErrorFactoryProvider = downloadErrorFactoryProvider;
  }

  @Override
  public LicenseAcquisitionModel get() {
    // No value is cached between calls, so every get() goes back to all three providers and
    // evaluates them left to right.
    return newInstance(stateProvider.get(), updateActionsProvider.get(), downloadErrorFactoryProvider.get());
  }

  public static LicenseAcquisitionModel_Factory create(
      Provider<DownloadStateResolver> stateProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider) {
    return new LicenseAcquisitionModel_Factory(stateProvider, updateActionsProvider, downloadErrorFactoryProvider);
  }

  public static LicenseAcquisitionModel newInstance(DownloadStateResolver state,
      LocalDownloadUpdateActions updateActions, DownloadErrorFactory downloadErrorFactory) {
    return new LicenseAcquisitionModel(state, updateActions, downloadErrorFactory);
  }
}
