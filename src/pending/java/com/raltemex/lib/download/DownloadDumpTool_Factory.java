/*
 * Dagger factory for DownloadDumpTool. Each get() resolves the context, JSON report, logger and
 * crash tracker providers in that order and builds a new tool from them. create only wraps the
 * providers, while newDownloadDumpTool builds a tool from values the caller already holds, without
 * touching any provider.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import android.content.Context;

import com.raltemex.lib.download.net.JsonDownloadReport;
import com.raltemex.lib.log.CrashTracker;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadDumpTool_Factory
    implements Factory<DownloadDumpTool> {
  private final Provider<Context> contextProvider;

  private final Provider<JsonDownloadReport> downloadReportProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  public DownloadDumpTool_Factory(
      Provider<Context> contextProvider,
      Provider<JsonDownloadReport> downloadReportProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    // These asserts hold only with Java assertions enabled; without them a null provider is kept
    // and fails with NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloadReportProvider != null;
    this.downloadReportProvider = downloadReportProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert crashTrackerProvider != null;
    this.crashTrackerProvider = crashTrackerProvider;
  }

  @Override
  public DownloadDumpTool get() {
    // No instance is cached here, so two get() calls give two DownloadDumpTool objects even if the
    // providers return the same dependencies.
    return new DownloadDumpTool(
        contextProvider.get(),
        downloadReportProvider.get(),
        loggerProvider.get(),
        crashTrackerProvider.get());
  }

  public static Factory<DownloadDumpTool> create(
      Provider<Context> contextProvider,
      Provider<JsonDownloadReport> downloadReportProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashTracker> crashTrackerProvider) {
    return new DownloadDumpTool_Factory(
        contextProvider, downloadReportProvider, loggerProvider, crashTrackerProvider);
  }

  public static DownloadDumpTool newDownloadDumpTool(
      Context context,
      JsonDownloadReport downloadReport,
      Logger logger,
      CrashTracker crashTracker) {
    return new DownloadDumpTool(context, downloadReport, logger, crashTracker);
  }
}
