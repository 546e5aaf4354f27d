/*
 * Supplies ScheduledForceDownload objects through the javax.inject Provider interface. Four
 * injected providers yield the download store, its update actions, a MarkAsHandledModel and a
 * DownloadEventLogger. get resolves all of them and passes them to newInstance, which calls the
 * constructor in that same argument order.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import javax.inject.Provider;

public final class ScheduledForceDownload_Factory implements Provider<ScheduledForceDownload> {
  private final Provider<LocalDownloadStore> downloadStoreProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  /**
   * Yields a MarkAsHandledModel, which the constructor receives as its markErrorAsHandledAction
   * argument.
   */
  private final Provider<MarkAsHandledModel> markErrorAsHandledActionProvider;

  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  public ScheduledForceDownload_Factory(
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<MarkAsHandledModel> markErrorAsHandledActionProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider) {
    this.downloadStoreProvider = downloadStoreProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.markErrorAsHandledActionProvider = markErrorAsHandledActionProvider;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
  }

  /**
   * Static shortcut equivalent to the public constructor.
   */
  public static ScheduledForceDownload_Factory create(
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<MarkAsHandledModel> markErrorAsHandledActionProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider) {
    return new ScheduledForceDownload_Factory(downloadStoreProvider, updateActionsProvider,
        markErrorAsHandledActionProvider, downloadEventLoggerProvider);
  }

  /**
   * Builds the object directly from resolved dependencies without touching any provider.
   */
  public static ScheduledForceDownload newInstance(LocalDownloadStore downloadStore,
      LocalDownloadUpdateActions updateActions, MarkAsHandledModel markErrorAsHandledAction,
      DownloadEventLogger downloadEventLogger) {
    return new ScheduledForceDownload(downloadStore, updateActions, markErrorAsHandledAction, downloadEventLogger);
  }

  @Override
  public ScheduledForceDownload get() {
    // Calls each provider once per invocation, store first and event logger last, so every call
    // yields a new ScheduledForceDownload built from whatever the providers return at that moment.
    return newInstance(downloadStoreProvider.get(), updateActionsProvider.get(), markErrorAsHandledActionProvider.get(), downloadEventLoggerProvider.get());
  }
}
