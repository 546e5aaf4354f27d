/*
 * Supplies DrmLicenseRequestFactory, which needs no dependencies. create() returns the single
 * factory kept in the holder class, and get() builds a new request factory each call.
 * DrmManager_Factory takes this type through one of its providers.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

public final class DrmLicenseRequestFactory_Factory implements Factory<DrmLicenseRequestFactory> {
  @Override
  public DrmLicenseRequestFactory get() {
    return newInstance();
  }

  public static DrmLicenseRequestFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrmLicenseRequestFactory newInstance() {
    return new DrmLicenseRequestFactory();
  }

  public static final class InstanceHolder {
    private static final DrmLicenseRequestFactory_Factory INSTANCE = new DrmLicenseRequestFactory_Factory();

    private InstanceHolder() {}
  }
}
