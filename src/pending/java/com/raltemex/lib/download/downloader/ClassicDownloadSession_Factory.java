/*
 * Supplies ClassicDownloadSession objects to Dagger by pulling five collaborators from providers:
 * a request factory, an enqueue task factory, a file monitor factory, the local download store and
 * its update actions. create() only stores the providers, and nothing is resolved until get().
 * Each get() call asks every provider afresh and builds a new session. newInstance is the direct
 * path when the five values are already in hand.
 */
package com.raltemex.lib.download.downloader;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicDownloadSession_Factory implements Factory<ClassicDownloadSession> {
  private final Provider<DownloaderRequestFactory> requestFactoryProvider;

  private final Provider<EnqueueTask.Factory> taskFactoryProvider;

  private final Provider<FileMonitor.Factory> fileMonitorFactoryProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  /**
   * Only assigns the providers and never calls them, so building this factory does not trigger
   * creation of any of the session's dependencies.
   */
  public ClassicDownloadSession_Factory(Provider<DownloaderRequestFactory> requestFactoryProvider,
      Provider<EnqueueTask.Factory> taskFactoryProvider,
      Provider<FileMonitor.Factory> fileMonitorFactoryProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.taskFactoryProvider = taskFactoryProvider;
    this.fileMonitorFactoryProvider = fileMonitorFactoryProvider;
    this.storeProvider = storeProvider;
    this.updateActionsProvider = updateActionsProvider;
  }

  @Override
  public ClassicDownloadSession get() {
    // Each call resolves all five providers, left to right, and passes them in the session
    // constructor's parameter order.
    return new ClassicDownloadSession(requestFactoryProvider.get(), taskFactoryProvider.get(), fileMonitorFactoryProvider.get(), storeProvider.get(), updateActionsProvider.get());
  }

  public static ClassicDownloadSession_Factory create(
      Provider<DownloaderRequestFactory> requestFactoryProvider,
      Provider<EnqueueTask.Factory> taskFactoryProvider,
      Provider<FileMonitor.Factory> fileMonitorFactoryProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider) {
    return new ClassicDownloadSession_Factory(requestFactoryProvider, taskFactoryProvider, fileMonitorFactoryProvider, storeProvider, updateActionsProvider);
  }

  public static ClassicDownloadSession newInstance(DownloaderRequestFactory requestFactory,
      EnqueueTask.Factory taskFactory, FileMonitor.Factory fileMonitorFactory,
      LocalDownloadStore store, LocalDownloadUpdateActions updateActions) {
    return new ClassicDownloadSession(requestFactory, taskFactory, fileMonitorFactory, store, updateActions);
  }
}
