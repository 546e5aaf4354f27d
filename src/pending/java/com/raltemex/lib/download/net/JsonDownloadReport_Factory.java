/*
 * Builds a JsonDownloadReport on demand for Dagger. The constructor stores a members injector and
 * one provider per constructor dependency. Each call to get pulls a fresh value from every
 * provider, constructs a new report, passes it through the members injector and returns the
 * result. The static create method gives the same object behind the Factory interface.
 */
package com.raltemex.lib.download.net;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

public final class JsonDownloadReport_Factory implements Factory<JsonDownloadReport> {
  private final MembersInjector<JsonDownloadReport> jsonDownloadReportMembersInjector;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<DownloadFileStore> fileStoreProvider;

  private final Provider<Downloader> downloaderProvider;

  public JsonDownloadReport_Factory(
      MembersInjector<JsonDownloadReport> jsonDownloadReportMembersInjector,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails only when get dereferences it.
    assert jsonDownloadReportMembersInjector != null;
    this.jsonDownloadReportMembersInjector = jsonDownloadReportMembersInjector;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert remoteDownloadStoreProvider != null;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public JsonDownloadReport get() {
    // Each call creates a new report. Java evaluates the provider calls left to right, in the same
    // order as the constructor's parameters: local store, remote store, file store, downloader.
    // Whether those dependencies are shared between reports depends on the providers.
    return MembersInjectors.injectMembers(
        jsonDownloadReportMembersInjector,
        new JsonDownloadReport(
            localDownloadStoreProvider.get(),
            remoteDownloadStoreProvider.get(),
            fileStoreProvider.get(),
            downloaderProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the factory typed as
   * its interface.
   */
  public static Factory<JsonDownloadReport> create(
      MembersInjector<JsonDownloadReport> jsonDownloadReportMembersInjector,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider) {
    return new JsonDownloadReport_Factory(
        jsonDownloadReportMembersInjector,
        localDownloadStoreProvider,
        remoteDownloadStoreProvider,
        fileStoreProvider,
        downloaderProvider);
  }
}
