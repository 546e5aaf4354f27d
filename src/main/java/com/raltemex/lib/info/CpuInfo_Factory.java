/*
 * Supplies CpuInfo, which takes no dependencies, through one shared factory instance.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

public final class CpuInfo_Factory implements Factory<CpuInfo> {
  @Override
  public CpuInfo get() {
    return new CpuInfo();
  }

  public static CpuInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CpuInfo newInstance() {
    return new CpuInfo();
  }

  /**
   * The JVM initialises INSTANCE on first use of this class, so create() returns the same factory
   * lazily and without locking; get() still builds a new CpuInfo each time.
   */
  public static final class InstanceHolder {
    private static final CpuInfo_Factory INSTANCE = new CpuInfo_Factory();

    private InstanceHolder() {}
  }
}
