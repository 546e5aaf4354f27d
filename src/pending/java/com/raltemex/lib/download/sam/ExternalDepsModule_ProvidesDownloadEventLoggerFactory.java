/*
 * Dagger factory for the DownloadEventLogger: get() returns the builder's downloadEventLogger
 * through ExternalDepsModule.providesDownloadEventLogger.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.event.DownloadEventLogger;

public final class ExternalDepsModule_ProvidesDownloadEventLoggerFactory implements Factory<DownloadEventLogger> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloadEventLoggerFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DownloadEventLogger get() {  
    // A null field makes this throw NullPointerException; the same logger object is also passed to
    // LoggingDownloadErrorFactory by providesDownloadErrorFactory.
    return Preconditions.checkNotNull(
        module.providesDownloadEventLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadEventLogger> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloadEventLoggerFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloadEventLogger()}. */
  public static DownloadEventLogger proxyProvidesDownloadEventLogger(ExternalDepsModule instance) {
    return instance.providesDownloadEventLogger();
  }
}
