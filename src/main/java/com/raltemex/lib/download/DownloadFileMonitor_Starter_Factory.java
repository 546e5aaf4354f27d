/*
 * Dagger factory that builds a new DownloadFileMonitor.Starter on every get() call, while create()
 * always returns the one shared, stateless factory instance.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DownloadFileMonitor_Starter_Factory implements Factory<DownloadFileMonitor.Starter> {
  private static final DownloadFileMonitor_Starter_Factory INSTANCE =
      new DownloadFileMonitor_Starter_Factory();

  @Override
  public DownloadFileMonitor.Starter get() {
    return new DownloadFileMonitor.Starter();
  }

  public static Factory<DownloadFileMonitor.Starter> create() {
    return INSTANCE;
  }
}
