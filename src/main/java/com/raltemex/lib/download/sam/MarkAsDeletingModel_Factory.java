/*
 * Builds MarkAsDeletingModel objects from five providers: the local download update actions, the
 * content-deletion model, the download event logger, the download state resolver and a
 * ClientChannel held as the computation channel. get() reads each provider once per call and
 * passes the results by position to newInstance, which invokes the model constructor in the same
 * order. create is a static way to build the factory from the providers. newInstance serves
 * callers that already have concrete dependencies.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.ClientChannel;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAsDeletingModel_Factory implements Factory<MarkAsDeletingModel> {
  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider;

  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  private final Provider<DownloadStateResolver> stateProvider;

  /**
   * Whatever ClientChannel this provider yields becomes the model's last constructor argument.
   */
  private final Provider<ClientChannel> computationChannelProvider;

  public MarkAsDeletingModel_Factory(Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<ClientChannel> computationChannelProvider) {
    this.updateActionsProvider = updateActionsProvider;
    this.deleteLocalDownloadContentModelProvider = deleteLocalDownloadContentModelProvider;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
    this.stateProvider = stateProvider;
    this.computationChannelProvider = computationChannelProvider;
  }

  @Override
  public MarkAsDeletingModel get() {
    // The update actions, deletion model, logger, state resolver and channel must line up with
    // newInstance's parameters, because the arguments are bound by position.
    return newInstance(updateActionsProvider.get(), deleteLocalDownloadContentModelProvider.get(), downloadEventLoggerProvider.get(), stateProvider.get(), computationChannelProvider.get());
  }

  public static MarkAsDeletingModel_Factory create(
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<ClientChannel> computationChannelProvider) {
    return new MarkAsDeletingModel_Factory(updateActionsProvider, deleteLocalDownloadContentModelProvider, downloadEventLoggerProvider, stateProvider, computationChannelProvider);
  }

  public static MarkAsDeletingModel newInstance(LocalDownloadUpdateActions updateActions,
      DeleteLocalDownloadContentModel deleteLocalDownloadContentModel,
      DownloadEventLogger downloadEventLogger, DownloadStateResolver state,
      ClientChannel computationChannel) {
    return new MarkAsDeletingModel(updateActions, deleteLocalDownloadContentModel, downloadEventLogger, state, computationChannel);
  }
}
