package com.raltemex.lib.download;

import a.a.c_2;

public final class DrmInfoFactory_Factory implements c_2<DrmInfoFactory> {
  /**
   * Stateless shared factory; create() always returns it, and get() builds a new DrmInfoFactory
   * each call.
   */
  private static final DrmInfoFactory_Factory INSTANCE = new DrmInfoFactory_Factory();

  @Override
  public DrmInfoFactory get() {
    return new DrmInfoFactory();
  }

  public static c_2<DrmInfoFactory> create() {
    return INSTANCE;
  }

  public static DrmInfoFactory newDrmInfoFactory() {
    return new DrmInfoFactory();
  }
}
