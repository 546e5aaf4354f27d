/*
 * Supplies DownloadContentAction instances, which need the local download store, status tracker,
 * queue watcher, pause helper and logger. Each dependency comes from its own provider. The
 * constructor and create() only keep the providers. get() resolves all five in that order and
 * hands them to newInstance, giving a new action per call.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.downloader.DownloadsPauseHelper;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadContentAction_Factory implements Factory<DownloadContentAction> {
  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<DownloadStatusTracker> statusTrackerProvider;

  private final Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider;

  private final Provider<DownloadsPauseHelper> downloadsPauseHelperProvider;

  private final Provider<AppLogger> loggerProvider;

  public DownloadContentAction_Factory(Provider<LocalDownloadStore> storeProvider,
      Provider<DownloadStatusTracker> statusTrackerProvider,
      Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider,
      Provider<AppLogger> loggerProvider) {
    this.storeProvider = storeProvider;
    this.statusTrackerProvider = statusTrackerProvider;
    this.downloadsQueueWatcherProvider = downloadsQueueWatcherProvider;
    this.downloadsPauseHelperProvider = downloadsPauseHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadContentAction_Factory create(
      Provider<LocalDownloadStore> storeProvider,
      Provider<DownloadStatusTracker> statusTrackerProvider,
      Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider,
      Provider<AppLogger> loggerProvider) {
    return new DownloadContentAction_Factory(storeProvider, statusTrackerProvider, downloadsQueueWatcherProvider, downloadsPauseHelperProvider, loggerProvider);
  }

  /**
   * Static entry for building the action from dependencies that are already resolved; its
   * parameter order mirrors the action's constructor.
   */
  public static DownloadContentAction newInstance(LocalDownloadStore store,
      DownloadStatusTracker statusTracker, DownloadsQueueWatcher downloadsQueueWatcher,
      DownloadsPauseHelper downloadsPauseHelper, AppLogger logger) {
    return new DownloadContentAction(store, statusTracker, downloadsQueueWatcher, downloadsPauseHelper, logger);
  }

  @Override
  public DownloadContentAction get() {
    // Every call reads all five providers once, in declaration order; a provider that throws stops
    // construction before the action exists.
    return newInstance(storeProvider.get(), statusTrackerProvider.get(), downloadsQueueWatcherProvider.get(), downloadsPauseHelperProvider.get(), loggerProvider.get());
  }
}
