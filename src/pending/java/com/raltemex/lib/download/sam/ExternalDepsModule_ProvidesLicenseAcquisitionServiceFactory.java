/*
 * Dagger factory for the LicenseAcquisitionService: get() returns
 * ExternalDepsModule.providesLicenseAcquisitionService(), which is the builder's
 * acquisitionService field read at call time.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.drm.LicenseAcquisitionService;

public final class ExternalDepsModule_ProvidesLicenseAcquisitionServiceFactory implements Factory<LicenseAcquisitionService> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesLicenseAcquisitionServiceFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public LicenseAcquisitionService get() {  
    // Null becomes a NullPointerException with this message rather than a null binding; the static
    // proxy below skips this check.
    return Preconditions.checkNotNull(
        module.providesLicenseAcquisitionService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LicenseAcquisitionService> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesLicenseAcquisitionServiceFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesLicenseAcquisitionService()}. */
  public static LicenseAcquisitionService proxyProvidesLicenseAcquisitionService(ExternalDepsModule instance) {
    return instance.providesLicenseAcquisitionService();
  }
}
