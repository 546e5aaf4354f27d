/*
 * Supplies DrmOfflineLicenseFactory, which takes no dependencies. create() always returns the one
 * factory held in the holder class, while get() builds a new offline licence factory on every call
 * for DrmManager_Factory to use.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

public final class DrmOfflineLicenseFactory_Factory implements Factory<DrmOfflineLicenseFactory> {
  @Override
  public DrmOfflineLicenseFactory get() {
    return newInstance();
  }

  public static DrmOfflineLicenseFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrmOfflineLicenseFactory newInstance() {
    return new DrmOfflineLicenseFactory();
  }

  public static final class InstanceHolder {
    private static final DrmOfflineLicenseFactory_Factory INSTANCE = new DrmOfflineLicenseFactory_Factory();

    private InstanceHolder() {}
  }
}
