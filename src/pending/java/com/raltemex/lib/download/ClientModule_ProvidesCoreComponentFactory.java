/*
 * Dependency-injection factory that assembles a DownloadCoreComponent from sixteen providers. They
 * cover local, file and remote stores, job scheduling, sync and metadata APIs, action monitoring,
 * two downloaders, file state, reporting, directory creation, MPD parsing, license acquisition,
 * event logging and publishing. The constructor only stores the module and the providers; nothing
 * is resolved until get, which pulls one value from each provider and hands them all to
 * ClientModule.providesCoreComponent. create is the static way to build the factory, and
 * proxyProvidesCoreComponent calls the module method with arguments the caller has already built.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.bus.EventPublisher;
import com.raltemex.lib.download.client.ActionMonitor;
import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.downloader.ShowmaxDownloader;
import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.mpd.MPDParser;
import com.raltemex.lib.download.net.JsonDownloadReport;
import com.raltemex.lib.download.net.MetadataApi;
import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.sam.DownloadCoreComponent;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import javax.inject.Provider;

public final class ClientModule_ProvidesCoreComponentFactory implements Factory<DownloadCoreComponent> {
  /**
   * Module instance whose providesCoreComponent method does the actual construction.
   */
  private final ClientModule module;
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;
  private final Provider<DownloadFileStore> downloadFileStoreProvider;
  private final Provider<RemoteDownloadStore> realmRemoteDownloadStoreProvider;
  private final Provider<JobScheduler> schedulerProvider;
  /**
   * This is the download library's own JobScheduler from its job package, not the platform
   * android.app.job.JobScheduler.
   */
  private final Provider<SyncApi> syncApiProvider;
  private final Provider<MetadataApi> metadataApiProvider;
  private final Provider<ActionMonitor> monitorProvider;
  /**
   * Two downloader providers are held: this one for the Downloader interface and a separate one
   * for a concrete downloader type; get resolves and passes both.
   */
  private final Provider<Downloader> downloaderProvider;
  private final Provider<DownloadFileStateRepo> fileStateRepoProvider;
  private final Provider<JsonDownloadReport> downloadReportProvider;
  private final Provider<ShowmaxDownloader> showmaxDownloaderProvider;
  private final Provider<DownloadDirFactory> downloadDirFactoryProvider;
  private final Provider<MPDParser> mpdParserProvider;
  private final Provider<LicenseAcquisitionService> acquisitionServiceProvider;
  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;
  private final Provider<EventPublisher> publisherProvider;

  public ClientModule_ProvidesCoreComponentFactory(
      ClientModule module, 
      Provider<LocalDownloadStore> localDownloadStoreProvider, 
      Provider<DownloadFileStore> downloadFileStoreProvider, 
      Provider<RemoteDownloadStore> realmRemoteDownloadStoreProvider, 
      Provider<JobScheduler> schedulerProvider, 
      Provider<SyncApi> syncApiProvider, 
      Provider<MetadataApi> metadataApiProvider, 
      Provider<ActionMonitor> monitorProvider, 
      Provider<Downloader> downloaderProvider, 
      Provider<DownloadFileStateRepo> fileStateRepoProvider, 
      Provider<JsonDownloadReport> downloadReportProvider, 
      Provider<ShowmaxDownloader> showmaxDownloaderProvider, 
      Provider<DownloadDirFactory> downloadDirFactoryProvider, 
      Provider<MPDParser> mpdParserProvider, 
      Provider<LicenseAcquisitionService> acquisitionServiceProvider, 
      Provider<DownloadEventLogger> downloadEventLoggerProvider, 
      Provider<EventPublisher> publisherProvider) {
    // Providers are only stored here, never called, so building the factory resolves none of the
    // sixteen dependencies.
    assert module != null;
    this.module = module;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert downloadFileStoreProvider != null;
    this.downloadFileStoreProvider = downloadFileStoreProvider;
    assert realmRemoteDownloadStoreProvider != null;
    this.realmRemoteDownloadStoreProvider = realmRemoteDownloadStoreProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert syncApiProvider != null;
    this.syncApiProvider = syncApiProvider;
    assert metadataApiProvider != null;
    this.metadataApiProvider = metadataApiProvider;
    assert monitorProvider != null;
    this.monitorProvider = monitorProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert fileStateRepoProvider != null;
    this.fileStateRepoProvider = fileStateRepoProvider;
    assert downloadReportProvider != null;
    this.downloadReportProvider = downloadReportProvider;
    assert showmaxDownloaderProvider != null;
    this.showmaxDownloaderProvider = showmaxDownloaderProvider;
    assert downloadDirFactoryProvider != null;
    this.downloadDirFactoryProvider = downloadDirFactoryProvider;
    assert mpdParserProvider != null;
    this.mpdParserProvider = mpdParserProvider;
    assert acquisitionServiceProvider != null;
    this.acquisitionServiceProvider = acquisitionServiceProvider;
    assert downloadEventLoggerProvider != null;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public DownloadCoreComponent get() {
    // Each call resolves all sixteen providers in declaration order and asks the module for a
    // component, so a new instance results unless the module or a scoped provider returns a cached
    // one; a null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providesCoreComponent(localDownloadStoreProvider.get(), downloadFileStoreProvider.get(), realmRemoteDownloadStoreProvider.get(), schedulerProvider.get(), syncApiProvider.get(), metadataApiProvider.get(), monitorProvider.get(), downloaderProvider.get(), fileStateRepoProvider.get(), downloadReportProvider.get(), showmaxDownloaderProvider.get(), downloadDirFactoryProvider.get(), mpdParserProvider.get(), acquisitionServiceProvider.get(), downloadEventLoggerProvider.get(), publisherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; each argument passes through in the same order.
   */
  public static Factory<DownloadCoreComponent> create(
      ClientModule module, 
      Provider<LocalDownloadStore> localDownloadStoreProvider, 
      Provider<DownloadFileStore> downloadFileStoreProvider, 
      Provider<RemoteDownloadStore> realmRemoteDownloadStoreProvider, 
      Provider<JobScheduler> schedulerProvider, 
      Provider<SyncApi> syncApiProvider, 
      Provider<MetadataApi> metadataApiProvider, 
      Provider<ActionMonitor> monitorProvider, 
      Provider<Downloader> downloaderProvider, 
      Provider<DownloadFileStateRepo> fileStateRepoProvider, 
      Provider<JsonDownloadReport> downloadReportProvider, 
      Provider<ShowmaxDownloader> showmaxDownloaderProvider, 
      Provider<DownloadDirFactory> downloadDirFactoryProvider, 
      Provider<MPDParser> mpdParserProvider, 
      Provider<LicenseAcquisitionService> acquisitionServiceProvider, 
      Provider<DownloadEventLogger> downloadEventLoggerProvider, 
      Provider<EventPublisher> publisherProvider) {
    return new ClientModule_ProvidesCoreComponentFactory(module, localDownloadStoreProvider, downloadFileStoreProvider, realmRemoteDownloadStoreProvider, schedulerProvider, syncApiProvider, metadataApiProvider, monitorProvider, downloaderProvider, fileStateRepoProvider, downloadReportProvider, showmaxDownloaderProvider, downloadDirFactoryProvider, mpdParserProvider, acquisitionServiceProvider, downloadEventLoggerProvider, publisherProvider);
  }

  /** Proxies {@link ClientModule#providesCoreComponent} */
  public static DownloadCoreComponent proxyProvidesCoreComponent(ClientModule instance, LocalDownloadStore localDownloadStore, DownloadFileStore downloadFileStore, RemoteDownloadStore realmRemoteDownloadStore, JobScheduler scheduler, SyncApi syncApi, MetadataApi metadataApi, ActionMonitor monitor, Downloader downloader, DownloadFileStateRepo fileStateRepo, JsonDownloadReport downloadReport, ShowmaxDownloader showmaxDownloader, DownloadDirFactory downloadDirFactory, MPDParser mpdParser, LicenseAcquisitionService acquisitionService, DownloadEventLogger downloadEventLogger, EventPublisher publisher) {
    // Skips the providers and the null check, so a null from the module method reaches the caller
    // as-is.
    return instance.providesCoreComponent(localDownloadStore, downloadFileStore, realmRemoteDownloadStore, scheduler, syncApi, metadataApi, monitor, downloader, fileStateRepo, downloadReport, showmaxDownloader, downloadDirFactory, mpdParser, acquisitionService, downloadEventLogger, publisher);
  }
}
