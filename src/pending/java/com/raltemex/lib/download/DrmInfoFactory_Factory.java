/*
 * Dagger factory for DrmInfoFactory. The factory itself is a single shared instance, but get() and
 * newDrmInfoFactory each construct a new DrmInfoFactory.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DrmInfoFactory_Factory implements Factory<DrmInfoFactory> {
  private static final DrmInfoFactory_Factory INSTANCE = new DrmInfoFactory_Factory();

  @Override
  public DrmInfoFactory get() {
    return new DrmInfoFactory();
  }

  public static Factory<DrmInfoFactory> create() {
    return INSTANCE;
  }

  public static DrmInfoFactory newDrmInfoFactory() {
    return new DrmInfoFactory();
  }
}
