/*
 * Supplies DrmManager instances assembled from a logger, an offline licence factory, a licence
 * request factory and a licence acquisition service. Each comes from its own provider, stored by
 * the constructor and read in that order inside get(). get() then calls the static newInstance, so
 * each call builds a new manager. Both licence factories are dependency-free types supplied by
 * holder-based factories in this package, and DeleteLocalDownloadContentModel_Factory takes
 * DrmManager as an input.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmManager_Factory implements Factory<DrmManager> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<DrmOfflineLicenseFactory> drmOfflineLicenseFactoryProvider;

  private final Provider<DrmLicenseRequestFactory> licenseRequestFactoryProvider;

  private final Provider<LicenseAcquisitionService> licenseAcquisitionServiceProvider;

  public DrmManager_Factory(Provider<AppLogger> loggerProvider,
      Provider<DrmOfflineLicenseFactory> drmOfflineLicenseFactoryProvider,
      Provider<DrmLicenseRequestFactory> licenseRequestFactoryProvider,
      Provider<LicenseAcquisitionService> licenseAcquisitionServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.drmOfflineLicenseFactoryProvider = drmOfflineLicenseFactoryProvider;
    this.licenseRequestFactoryProvider = licenseRequestFactoryProvider;
    this.licenseAcquisitionServiceProvider = licenseAcquisitionServiceProvider;
  }

  public static DrmManager_Factory create(Provider<AppLogger> loggerProvider,
      Provider<DrmOfflineLicenseFactory> drmOfflineLicenseFactoryProvider,
      Provider<DrmLicenseRequestFactory> licenseRequestFactoryProvider,
      Provider<LicenseAcquisitionService> licenseAcquisitionServiceProvider) {
    return new DrmManager_Factory(loggerProvider, drmOfflineLicenseFactoryProvider, licenseRequestFactoryProvider, licenseAcquisitionServiceProvider);
  }

  /**
   * Static, so a manager can be built from dependencies already in hand; parameter order matches
   * DrmManager's constructor.
   */
  public static DrmManager newInstance(AppLogger logger,
      DrmOfflineLicenseFactory drmOfflineLicenseFactory,
      DrmLicenseRequestFactory licenseRequestFactory,
      LicenseAcquisitionService licenseAcquisitionService) {
    return new DrmManager(logger, drmOfflineLicenseFactory, licenseRequestFactory, licenseAcquisitionService);
  }

  @Override
  public DrmManager get() {
    // If any provider throws, no manager is created and the exception reaches the caller of get().
    return newInstance(loggerProvider.get(), drmOfflineLicenseFactoryProvider.get(), licenseRequestFactoryProvider.get(), licenseAcquisitionServiceProvider.get());
  }
}
