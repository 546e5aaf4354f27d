/*
 * Dagger factory that turns a JsonDownloadReport from its provider into a DownloadReport through
 * ClientModule.providesDownloadReport. get() resolves the provider and calls the module anew on
 * every call. create wraps module and provider without resolving either. The proxy method calls
 * the module with a value the caller supplies.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.net.JsonDownloadReport;
import com.raltemex.lib.download.store.DownloadReport;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloadReportFactory
    implements Factory<DownloadReport> {
  private final ClientModule module;

  private final Provider<JsonDownloadReport> downloadReportProvider;

  public ClientModule_ProvidesDownloadReportFactory(
      ClientModule module, Provider<JsonDownloadReport> downloadReportProvider) {
    // Asserts are skipped unless assertions are enabled, so a null argument here only shows up as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert downloadReportProvider != null;
    this.downloadReportProvider = downloadReportProvider;
  }

  @Override
  public DownloadReport get() {
    // The JsonDownloadReport from the provider goes to the module. The module's result then goes
    // with the message to Preconditions.checkNotNull.
    return Preconditions.checkNotNull(
        module.providesDownloadReport(downloadReportProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadReport> create(
      ClientModule module, Provider<JsonDownloadReport> downloadReportProvider) {
    return new ClientModule_ProvidesDownloadReportFactory(module, downloadReportProvider);
  }

  /**
   * Bypasses Preconditions.checkNotNull, so whatever the module returns comes back unchanged.
   */
  public static DownloadReport proxyProvidesDownloadReport(
      ClientModule instance, JsonDownloadReport jsonDownloadReport) {
    return instance.providesDownloadReport(jsonDownloadReport);
  }
}
