/*
 * Collects the outside dependencies of the download core through a fluent Builder and turns them
 * into a DownloadCoreComponent, which exposes a download event consumer and a job event handler.
 * Each setter only stores its argument in a field and returns the same builder. Calls can
 * therefore be chained in any order, and a later call for the same dependency replaces the earlier
 * value. No setter checks its argument, and build() does not check that any field was set, so a
 * dependency that was never supplied stays null in the builder. build() hands the whole builder to
 * a new ExternalDepsModule and gives that module to DaggerDownloadCoreComponent.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;

import com.raltemex.lib.bus.ab;
import com.raltemex.lib.bus.aj;
import com.raltemex.lib.download.client.ActionMonitor;
import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.downloader.ShowmaxDownloader;
import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.job.JobEventHandler;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.mpd.MPDParser;
import com.raltemex.lib.download.net.MetadataApi;
import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.DownloadReport;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.log.Logger;

public interface DownloadCoreComponent {

  /**
   * @return Event consumer for download events.
   */
  aj.a_2 downloadsEventConsumer();

  /**
   * @return Handler of job events.
   */
  JobEventHandler jobEventHandler();

  /**
   * A new Builder starts with every field null. The fields have package access, so classes in this
   * package, such as the ExternalDepsModule that build() receives this builder into, can read them
   * directly.
   */
  class Builder {
    Downloader downloader;
    LocalDownloadStore localDownloadStore;
    DownloadFileStore downloadFileStore;
    RemoteDownloadStore remoteDownloadStore;
    SyncApi syncApi;
    MetadataApi metadataApi;
    Logger logger;
    InfoProvider infoProvider;
    JobScheduler scheduler;
    DownloadFileStateRepo fileStateRepo;
    MPDParser mpdParser;
    ab publisher;
    LicenseAcquisitionService acquisitionService;
    ActionMonitor monitor;
    DownloadReport downloadReport;
    ShowmaxDownloader showmaxDownloader;
    DownloadDirFactory downloadDirFactory;
    DownloadEventLogger downloadEventLogger;

    /**
     * Sets the {@link Downloader}.
     */
    @NonNull
    public Builder downloader(@NonNull Downloader downloader) {
      this.downloader = downloader;
      return this;
    }

    /**
     * Sets the API for local download store.
     */
    @NonNull
    public Builder localDownloadStore(@NonNull LocalDownloadStore localDownloadStore) {
      this.localDownloadStore = localDownloadStore;
      return this;
    }

    /**
     * Sets the download file store.
     */
    @NonNull
    public Builder downloadFileStore(@NonNull DownloadFileStore downloadFileStore) {
      this.downloadFileStore = downloadFileStore;
      return this;
    }

    /**
     * Sets the remote download store.
     */
    @NonNull
    public Builder remoteDownloadStore(@NonNull RemoteDownloadStore remoteDownloadStore) {
      this.remoteDownloadStore = remoteDownloadStore;
      return this;
    }

    /**
     * Sets the sync api.
     */
    @NonNull
    public Builder syncApi(@NonNull SyncApi syncApi) {
      this.syncApi = syncApi;
      return this;
    }

    /**
     * Sets the metadata api.
     */
    @NonNull
    public Builder metadataApi(@NonNull MetadataApi metadataApi) {
      this.metadataApi = metadataApi;
      return this;
    }

    /**
     * Sets the logger.
     */
    @NonNull
    public Builder logger(@NonNull Logger logger) {
      this.logger = logger;
      return this;
    }

    /**
     * Sets the info provider.
     */
    @NonNull
    public Builder infoProvider(@NonNull InfoProvider infoProvider) {
      this.infoProvider = infoProvider;
      return this;
    }

    /**
     * Sets the job scheduler.
     */
    @NonNull
    public Builder scheduler(@NonNull JobScheduler scheduler) {
      this.scheduler = scheduler;
      return this;
    }

    /**
     * Sets the file state repository.
     */
    @NonNull
    public Builder fileStateRepo(@NonNull DownloadFileStateRepo fileStateRepo) {
      this.fileStateRepo = fileStateRepo;
      return this;
    }

    /**
     * Sets the MPD parser.
     */
    @NonNull
    public Builder mpdParser(@NonNull MPDParser mpdParser) {
      this.mpdParser = mpdParser;
      return this;
    }

    /**
     * Sets the event publisher.
     */
    @NonNull
    public Builder publisher(@NonNull ab publisher) {
      this.publisher = publisher;
      return this;
    }

    /**
     * Sets the license acquisition service.
     */
    @NonNull
    public Builder acquisitionService(@NonNull LicenseAcquisitionService acquisitionService) {
      this.acquisitionService = acquisitionService;
      return this;
    }

    /**
     * Sets the action monitor.
     */
    @NonNull
    public Builder monitor(ActionMonitor monitor) {
      this.monitor = monitor;
      return this;
    }

    /**
     * Sets the download report
     */
    @NonNull
    public Builder downloadReport(DownloadReport downloadReport) {
      this.downloadReport = downloadReport;
      return this;
    }

    /**
     * Sets the showmax downloader
     */
    @NonNull
    public Builder showmaxDownloader(ShowmaxDownloader showmaxDownloader) {
      this.showmaxDownloader = showmaxDownloader;
      return this;
    }

    /**
     * Sets download directory factory
     */
    @NonNull
    public Builder downloadDirFactory(DownloadDirFactory downloadDirFactory) {
      this.downloadDirFactory = downloadDirFactory;
      return this;
    }

    /**
     * Sets download event logger
     */
    @NonNull
    public Builder downloadEventLogger(DownloadEventLogger downloadEventLogger) {
      this.downloadEventLogger = downloadEventLogger;
      return this;
    }

    /**
     * Each call creates a new ExternalDepsModule and a new component. Two build() calls on one
     * builder therefore yield two separate component instances, both built from this same builder
     * object.
     */
    @NonNull
    public DownloadCoreComponent build() {
      // The module receives a reference to this builder itself, not separate copies of its fields.
      ExternalDepsModule directoryModule = new ExternalDepsModule(this);
      return DaggerDownloadCoreComponent.builder()
          .externalDepsModule(directoryModule)
          .build();
    }
  }
}
