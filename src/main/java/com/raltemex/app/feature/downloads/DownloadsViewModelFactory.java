/*
 * Provides DownloadsViewModel objects to a Dagger graph from twelve providers, covering the
 * download toolkit, schedulers, metadata and playback, analytics and feedback factories, download
 * groups, dialogs, the session store, the downloads manager, connection info and API URLs. create
 * only stores the providers. Each get() resolves all twelve and passes them to newInstance, which
 * calls the DownloadsViewModel constructor. Changing that constructor requires changing the same
 * argument list in the constructor, create, newInstance and get.
 */
package com.raltemex.app.feature.downloads;

import com.raltemex.app.feature.downloads.v3.DownloadGroups;
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics;
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DownloadsViewModelFactory implements Factory<DownloadsViewModel> {
  public final Provider<DownloadsToolkit> toolkitProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<DownloadMetadataFactory> metadataFactoryProvider;

  public final Provider<PlaybackStarter> playbackProvider;

  public final Provider<DownloadAnalytics.Factory> analyticsProvider;

  public final Provider<FeedbackAnalytics.Factory> feedbackProvider;

  /**
   * Holds DownloadGroups, which newInstance passes as its seventh argument.
   */
  public final Provider<DownloadGroups> downloadsViewModelProvider;

  public final Provider<DialogBuilder.BuilderFactory> dialogProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<DownloadsManager> downloadsManagerProvider;

  public final Provider<ConnectionTypeInfo> connectionInfoProvider;

  /**
   * Holds ApiUrls, which newInstance passes as its last argument.
   */
  public final Provider<ApiUrls> networkClientProvider;

  public DownloadsViewModelFactory(Provider<DownloadsToolkit> toolkitProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<DownloadMetadataFactory> metadataFactoryProvider,
      Provider<PlaybackStarter> playbackProvider,
      Provider<DownloadAnalytics.Factory> analyticsProvider,
      Provider<FeedbackAnalytics.Factory> feedbackProvider,
      Provider<DownloadGroups> downloadsViewModelProvider,
      Provider<DialogBuilder.BuilderFactory> dialogProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<DownloadsManager> downloadsManagerProvider,
      Provider<ConnectionTypeInfo> connectionInfoProvider,
      Provider<ApiUrls> networkClientProvider) {
    // The twelve providers are stored in the same order in which they arrive, and nothing is
    // resolved here.
    this.toolkitProvider = toolkitProvider;
    this.schedulersProvider = schedulersProvider;
    this.metadataFactoryProvider = metadataFactoryProvider;
    this.playbackProvider = playbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedbackProvider = feedbackProvider;
    this.downloadsViewModelProvider = downloadsViewModelProvider;
    this.dialogProvider = dialogProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.downloadsManagerProvider = downloadsManagerProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.networkClientProvider = networkClientProvider;
  }

  public static DownloadsViewModelFactory create(Provider<DownloadsToolkit> toolkitProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<DownloadMetadataFactory> metadataFactoryProvider,
      Provider<PlaybackStarter> playbackProvider,
      Provider<DownloadAnalytics.Factory> analyticsProvider,
      Provider<FeedbackAnalytics.Factory> feedbackProvider,
      Provider<DownloadGroups> downloadsViewModelProvider,
      Provider<DialogBuilder.BuilderFactory> dialogProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<DownloadsManager> downloadsManagerProvider,
      Provider<ConnectionTypeInfo> connectionInfoProvider,
      Provider<ApiUrls> networkClientProvider) {
    // Passes the providers through in the same order as the constructor parameters.
    return new DownloadsViewModelFactory(toolkitProvider, schedulersProvider, metadataFactoryProvider, playbackProvider, analyticsProvider, feedbackProvider, downloadsViewModelProvider, dialogProvider, sessionStoreProvider, downloadsManagerProvider, connectionInfoProvider, networkClientProvider);
  }

  public static DownloadsViewModel newInstance(DownloadsToolkit toolkit, AppSchedulers schedulers,
      DownloadMetadataFactory metadataFactory, PlaybackStarter playbackStarter,
      DownloadAnalytics.Factory analytics, FeedbackAnalytics.Factory feedbackAnalyticsFactory,
      DownloadGroups downloadsViewModel, DialogBuilder.BuilderFactory dialogFactory,
      UserSessionStore sessionStore, DownloadsManager downloadsManager,
      ConnectionTypeInfo connectionTypeInfo, ApiUrls apiUrls) {
    // The positional order must match DownloadsViewModel's constructor. Several parameters are
    // factory types whose swapped order would still compile only if the types matched, so the
    // order here is what ties each dependency to its slot.
    return new DownloadsViewModel(toolkit, schedulers, metadataFactory, playbackStarter, analytics, feedbackAnalyticsFactory, downloadsViewModel, dialogFactory, sessionStore, downloadsManager, connectionTypeInfo, apiUrls);
  }

  @Override
  public DownloadsViewModel get() {
    // Providers are resolved left to right, toolkit first and API URLs last. If any provider
    // throws, the view model is not built, although earlier providers may already have produced
    // their instances.
    return newInstance(toolkitProvider.get(), schedulersProvider.get(), metadataFactoryProvider.get(), playbackProvider.get(), analyticsProvider.get(), feedbackProvider.get(), downloadsViewModelProvider.get(), dialogProvider.get(), sessionStoreProvider.get(), downloadsManagerProvider.get(), connectionInfoProvider.get(), networkClientProvider.get());
  }
}
