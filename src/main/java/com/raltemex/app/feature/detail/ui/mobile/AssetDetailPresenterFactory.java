/*
 * Builds AssetDetailViewModel instances for Dagger from eight providers. get resolves every
 * provider afresh on each call and passes the results to newInstance, so each call yields a new
 * view model. create wraps a set of providers. newInstance lets code that already holds the
 * dependencies build the view model without providers.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import com.raltemex.app.feature.detail.AssetDetailAnalytics;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.app.feature.detail.ui.mobile.episodes.LazyLoadEpisodesModel;
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssetDetailPresenterFactory implements Factory<AssetDetailViewModel> {
  /**
   * Providers are public and final; they are stored as given and not resolved until get runs.
   */
  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<ContinueWatchingLoader> continueWatchingProvider;

  public final Provider<PlaybackStarter> playbackProvider;

  public final Provider<AssetDetailAnalytics.Builder> detailAnalyticsProvider;

  public final Provider<FeedbackAnalytics.Factory> feedbackAnalyticsProvider;

  public final Provider<LazyLoadEpisodesModel.LazyEpisodesModelFactory> episodesProvider;

  public final Provider<AssetLoader> repositoryProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Public like create, so both paths yield the same kind of factory holding the same providers.
   */
  public AssetDetailPresenterFactory(
      Provider<AppSchedulers> schedulersProvider, 
      Provider<ContinueWatchingLoader> continueWatchingProvider, 
      Provider<PlaybackStarter> playbackProvider, 
      Provider<AssetDetailAnalytics.Builder> detailAnalyticsProvider, 
      Provider<FeedbackAnalytics.Factory> feedbackAnalyticsProvider, 
      Provider<LazyLoadEpisodesModel.LazyEpisodesModelFactory> episodesProvider, 
      Provider<AssetLoader> repositoryProvider, 
      Provider<UserSessionStore> userSessionStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.continueWatchingProvider = continueWatchingProvider;
    this.playbackProvider = playbackProvider;
    this.detailAnalyticsProvider = detailAnalyticsProvider;
    this.feedbackAnalyticsProvider = feedbackAnalyticsProvider;
    this.episodesProvider = episodesProvider;
    this.repositoryProvider = repositoryProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public AssetDetailViewModel get() {
    // Resolves providers in field order, schedulers first and session store last; if one throws,
    // no view model is built. There is no caching: two calls give two view models, which share
    // dependencies only if the providers return shared instances.
    return newInstance(schedulersProvider.get(), continueWatchingProvider.get(), playbackProvider.get(), detailAnalyticsProvider.get(), feedbackAnalyticsProvider.get(), episodesProvider.get(), repositoryProvider.get(), userSessionStoreProvider.get());
  }

  public static AssetDetailPresenterFactory create(
      Provider<AppSchedulers> schedulersProvider, 
      Provider<ContinueWatchingLoader> continueWatchingProvider, 
      Provider<PlaybackStarter> playbackProvider, 
      Provider<AssetDetailAnalytics.Builder> detailAnalyticsProvider, 
      Provider<FeedbackAnalytics.Factory> feedbackAnalyticsProvider, 
      Provider<LazyLoadEpisodesModel.LazyEpisodesModelFactory> episodesProvider, 
      Provider<AssetLoader> repositoryProvider, 
      Provider<UserSessionStore> userSessionStoreProvider) {
    // Only stores the providers; no dependency is resolved here.
    return new AssetDetailPresenterFactory(schedulersProvider, continueWatchingProvider, playbackProvider, detailAnalyticsProvider, feedbackAnalyticsProvider, episodesProvider, repositoryProvider, userSessionStoreProvider);
  }

  public static AssetDetailViewModel newInstance(
      AppSchedulers schedulers,
      ContinueWatchingLoader continueWatching,
      PlaybackStarter playback,
      AssetDetailAnalytics.Builder detailAnalytics,
      FeedbackAnalytics.Factory feedbackAnalytics,
      LazyLoadEpisodesModel.LazyEpisodesModelFactory episodes,
      AssetLoader repository,
      UserSessionStore userSessionStore) {
    // Passes the eight dependencies straight through in parameter order; nothing is checked for
    // null here.
    return new AssetDetailViewModel(schedulers, continueWatching, playback, detailAnalytics, feedbackAnalytics, episodes, repository, userSessionStore);
  }
}
