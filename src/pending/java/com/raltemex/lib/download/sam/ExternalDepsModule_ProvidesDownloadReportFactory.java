/*
 * Dagger factory for the DownloadReport held in the builder's downloadReport field, read through
 * ExternalDepsModule.providesDownloadReport whenever get() runs.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.DownloadReport;

public final class ExternalDepsModule_ProvidesDownloadReportFactory implements Factory<DownloadReport> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloadReportFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DownloadReport get() {  
    // Nothing is cached, and a null field surfaces as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providesDownloadReport(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadReport> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloadReportFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloadReport()}. */
  public static DownloadReport proxyProvidesDownloadReport(ExternalDepsModule instance) {
    return instance.providesDownloadReport();
  }
}
