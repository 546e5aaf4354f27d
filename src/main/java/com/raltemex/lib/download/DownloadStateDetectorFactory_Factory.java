/*
 * Hands out one shared factory object, while each get() builds a new DownloadStateDetectorFactory
 * with its no-argument constructor.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DownloadStateDetectorFactory_Factory implements Factory<DownloadStateDetectorFactory> {
  @Override
  public DownloadStateDetectorFactory get() {
    return newInstance();
  }

  public static DownloadStateDetectorFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadStateDetectorFactory newInstance() {
    return new DownloadStateDetectorFactory();
  }

  /**
   * Holder class defers creating INSTANCE until create() first reads it; JVM class initialisation
   * ensures it is built once, even across threads.
   */
  public static final class InstanceHolder {
    private static final DownloadStateDetectorFactory_Factory INSTANCE = new DownloadStateDetectorFactory_Factory();

    private InstanceHolder() {}
  }
}
