/*
 * Dagger factory that wires a ModularDownloadSession from ten dependencies. They are ExoPlayer's
 * DownloadManager, the Context, remote and local download stores, local update actions, download
 * conditions, an event logger, a ContentDirFactory, the DownloadsPauseHelper and an ErrorMapper.
 * The constructor and create() only store the providers. get() resolves every one of them in
 * constructor order and passes the results positionally to newInstance, which calls the session
 * constructor. Each get() therefore produces a new session, while whether its collaborators are
 * shared with other objects depends on the providers' scoping.
 */
package com.raltemex.lib.download.downloader;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.sam.DownloadConditions;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModularDownloadSession_Factory implements Factory<ModularDownloadSession> {
  /**
   * This supplies ExoPlayer's offline DownloadManager, the same type that the DownloadsPauseHelper
   * and AndroidDownloadFileStateRepo factories receive.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<DownloadConditions> conditionsProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  private final Provider<ContentDirFactory> contentDirFactoryProvider;

  private final Provider<DownloadsPauseHelper> downloadsPauseHelperProvider;

  /**
   * The field name says code mapper, but the type is ErrorMapper. It becomes the session's
   * errorCodeMapper argument.
   */
  private final Provider<ErrorMapper> errorCodeMapperProvider;

  public ModularDownloadSession_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<Context> contextProvider, Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadConditions> conditionsProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider,
      Provider<ErrorMapper> errorCodeMapperProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.contextProvider = contextProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.conditionsProvider = conditionsProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
    this.contentDirFactoryProvider = contentDirFactoryProvider;
    this.downloadsPauseHelperProvider = downloadsPauseHelperProvider;
    this.errorCodeMapperProvider = errorCodeMapperProvider;
  }

  @Override
  public ModularDownloadSession get() {
    // Every provider is called on each get(), so one session request triggers all ten lookups, and
    // unscoped dependencies are created anew. The argument order must match the
    // ModularDownloadSession constructor's parameter order. Java evaluates the arguments left to
    // right, so changing their order also changes the order in which dependencies are created.
    return newInstance(downloadManagerProvider.get(), contextProvider.get(), remoteDownloadStoreProvider.get(), conditionsProvider.get(), updateActionsProvider.get(), localDownloadStoreProvider.get(), downloadEventLoggerProvider.get(), contentDirFactoryProvider.get(), downloadsPauseHelperProvider.get(), errorCodeMapperProvider.get());
  }

  public static ModularDownloadSession_Factory create(
      Provider<DownloadManager> downloadManagerProvider, Provider<Context> contextProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadConditions> conditionsProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider,
      Provider<ErrorMapper> errorCodeMapperProvider) {
    return new ModularDownloadSession_Factory(downloadManagerProvider, contextProvider, remoteDownloadStoreProvider, conditionsProvider, updateActionsProvider, localDownloadStoreProvider, downloadEventLoggerProvider, contentDirFactoryProvider, downloadsPauseHelperProvider, errorCodeMapperProvider);
  }

  /**
   * Static construction path that uses no providers. It takes already resolved instances and
   * returns a new session on every call, so a session can be built directly from objects already
   * at hand.
   */
  public static ModularDownloadSession newInstance(DownloadManager downloadManager, Context context,
      RemoteDownloadStore remoteDownloadStore, DownloadConditions conditions,
      LocalDownloadUpdateActions updateActions, LocalDownloadStore localDownloadStore,
      DownloadEventLogger downloadEventLogger, ContentDirFactory contentDirFactory,
      DownloadsPauseHelper downloadsPauseHelper, ErrorMapper errorCodeMapper) {
    return new ModularDownloadSession(downloadManager, context, remoteDownloadStore, conditions, updateActions, localDownloadStore, downloadEventLogger, contentDirFactory, downloadsPauseHelper, errorCodeMapper);
  }
}
