/*
 * Supplies LicenseAcquisitionAction objects built from a local download store, a DrmManager, a
 * LicenseAcquisitionModel and a DownloadEventLogger, each obtained from its own Provider. get()
 * resolves all four and delegates to newInstance, the only code here that calls the action's
 * constructor. create wraps the factory constructor so wiring code can build the factory from
 * providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseAcquisitionAction_Factory implements Factory<LicenseAcquisitionAction> {
  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<DrmManager> drmManagerProvider;

  private final Provider<LicenseAcquisitionModel> modelProvider;

  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  public LicenseAcquisitionAction_Factory(Provider<LocalDownloadStore> storeProvider,
      Provider<DrmManager> drmManagerProvider, Provider<LicenseAcquisitionModel> modelProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider) {
    this.storeProvider = storeProvider;
    this.drmManagerProvider = drmManagerProvider;
    this.modelProvider = modelProvider;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
  }

  @Override
  public LicenseAcquisitionAction get() {
    // A LicenseAcquisitionModel is requested from modelProvider on every call, so if that provider
    // is unscoped, each action receives its own model.
    return newInstance(storeProvider.get(), drmManagerProvider.get(), modelProvider.get(), downloadEventLoggerProvider.get());
  }

  public static LicenseAcquisitionAction_Factory create(
      Provider<LocalDownloadStore> storeProvider, Provider<DrmManager> drmManagerProvider,
      Provider<LicenseAcquisitionModel> modelProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider) {
    return new LicenseAcquisitionAction_Factory(storeProvider, drmManagerProvider, modelProvider, downloadEventLoggerProvider);
  }

  public static LicenseAcquisitionAction newInstance(LocalDownloadStore store,
      DrmManager drmManager, LicenseAcquisitionModel model,
      DownloadEventLogger downloadEventLogger) {
    return new LicenseAcquisitionAction(store, drmManager, model, downloadEventLogger);
  }
}
