/*
 * Supplies the download core's outside dependencies from a DownloadCoreComponent.Builder. Most
 * methods return one builder field as it stands at call time. Three methods ask the builder's
 * InfoProvider for DeviceInfo, AuthenticationInfo and NetworkInfo, and
 * providesDownloadErrorFactory builds a new logging error factory. The module keeps the builder
 * itself, not copies of its fields, so a builder field changed after construction is what later
 * calls return. None of these methods checks for null.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.bus.ab;
import com.raltemex.lib.download.client.ActionMonitor;
import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.downloader.ShowmaxDownloader;
import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.mpd.MPDParser;
import com.raltemex.lib.download.net.MetadataApi;
import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.DownloadReport;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.info.AuthenticationInfo;
import com.raltemex.lib.info.DeviceInfo;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.NetworkInfo;
import com.raltemex.lib.log.Logger;

class ExternalDepsModule {

  private final DownloadCoreComponent.Builder builder;

  /**
   * Stores the builder without reading it, so its fields only need to be set before the first
   * provider method is called.
   */
  ExternalDepsModule(DownloadCoreComponent.Builder builder) {
    this.builder = builder;
  }

  RemoteDownloadStore providesRemoteDownloadStore() {
    return builder.remoteDownloadStore;
  }

  LocalDownloadStore providesLocalDownloadStore() {
    return builder.localDownloadStore;
  }

  DownloadFileStore providesDownloadFileStore() {
    return builder.downloadFileStore;
  }

  SyncApi providesEventRequestSender() {
    return builder.syncApi;
  }

  MetadataApi providesMetadataApi() {
    return builder.metadataApi;
  }

  InfoProvider providesInfoProvider() {
    return builder.infoProvider;
  }

  /**
   * Calls getDeviceInfo on every invocation instead of caching, so whether callers share one
   * DeviceInfo depends on the InfoProvider. A null infoProvider throws NullPointerException here,
   * and the same holds for the two methods below.
   */
  DeviceInfo providesDeviceInfo() {
    return builder.infoProvider.getDeviceInfo();
  }

  AuthenticationInfo providesAuthenticationInfo() {
    return builder.infoProvider.getAuthenticationInfo();
  }

  NetworkInfo providesNetworkInfo() {
    return builder.infoProvider.getNetworkInfo();
  }

  Logger providesLogger() {
    return builder.logger;
  }

  JobScheduler providesScheduler() {
    return builder.scheduler;
  }

  MPDParser providesMpdParser() {
    return builder.mpdParser;
  }

  ab providesPublisher() {
    return builder.publisher;
  }

  LicenseAcquisitionService providesLicenseAcquisitionService() {
    return builder.acquisitionService;
  }

  ActionMonitor providesActionMonitor() {
    return builder.monitor;
  }

  DownloadReport providesDownloadReport() {
    return builder.downloadReport;
  }

  Downloader providesDownloader() {
    return builder.downloader;
  }

  DownloadFileStateRepo providesDownloadFileStateRepo() {
    return builder.fileStateRepo;
  }

  ShowmaxDownloader providesShowmaxDownloader() {
    return builder.showmaxDownloader;
  }

  DownloadDirFactory providesDownloadDirFactory() {
    return builder.downloadDirFactory;
  }

  DownloadEventLogger providesDownloadEventLogger() {
    return builder.downloadEventLogger;
  }

  /**
   * Each call builds a new DownloadErrorFactoryImpl and wraps it in a LoggingDownloadErrorFactory
   * that also receives the builder's logger and download event logger. Two calls therefore yield
   * two separate wrappers.
   */
  DownloadErrorFactory providesDownloadErrorFactory() {
    DownloadErrorFactoryImpl downloadErrorFactory = new DownloadErrorFactoryImpl();
    return new LoggingDownloadErrorFactory(downloadErrorFactory, builder.logger, builder.downloadEventLogger);
  }
}
