/*
 * Builds PlayNextPlugin instances for Dagger from seven providers. The providers cover the player
 * repository, schedulers, two tracker factories, settings, the user session store and a
 * PlaybackService. The constructor only stores the providers. get() resolves them and hands the
 * values to the static newAutoPlayPresenter, which calls the PlayNextPlugin constructor in the
 * same argument order. create() is a static equivalent of the constructor. No state is shared
 * between calls, and whether dependencies are reused depends only on the providers passed in.
 */
package com.raltemex.lib.singleplayer.plugin.autoplay;

import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.singleplayer.PlaybackService;
import com.raltemex.lib.singleplayer.SinglePlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPlayPresenterFactory implements Factory<PlayNextPlugin> {
  public final Provider<SinglePlayerRepository> playerSessionProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  /**
   * AutoPlayTrackerFactory in this package implements Factory of exactly this type, so it can
   * serve as this provider.
   */
  public final Provider<ContinuousPlayTracker.ContinuousPlayTrackerFactory> trackerProvider;

  /**
   * AutoPlayEventsFactory in this package implements Factory of exactly this type, so it can serve
   * as this provider.
   */
  public final Provider<RecommendationsTracker.RecommendationsTrackerFactory> analyticsLoggerProvider;

  public final Provider<SettingsHelper> settingsHelperProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Despite its name, this provider yields a PlaybackService, which becomes PlayNextPlugin's last
   * constructor argument.
   */
  public final Provider<PlaybackService> configProvider;

  /**
   * Stores the providers without calling them, so no dependency is created while the object graph
   * is being wired. A null provider is first dereferenced, and fails, inside get().
   */
  public AutoPlayPresenterFactory(
      Provider<SinglePlayerRepository> playerSessionProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ContinuousPlayTracker.ContinuousPlayTrackerFactory> trackerProvider,
      Provider<RecommendationsTracker.RecommendationsTrackerFactory> analyticsLoggerProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<PlaybackService> configProvider) {
    this.playerSessionProvider = playerSessionProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PlayNextPlugin get() {
    // Resolves the seven providers in parameter order, playerSessionProvider first and
    // configProvider last. Each call returns a new PlayNextPlugin. Its dependencies are new or
    // shared depending on how each provider scopes them.
    return newAutoPlayPresenter(
        playerSessionProvider.get(),
        schedulersProvider.get(),
        trackerProvider.get(),
        analyticsLoggerProvider.get(),
        settingsHelperProvider.get(),
        userSessionStoreProvider.get(),
        configProvider.get());
  }

  /**
   * Behaves exactly like the constructor. It lets callers obtain the factory through a static
   * method.
   */
  public static AutoPlayPresenterFactory create(
      Provider<SinglePlayerRepository> playerSessionProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ContinuousPlayTracker.ContinuousPlayTrackerFactory> trackerProvider,
      Provider<RecommendationsTracker.RecommendationsTrackerFactory> analyticsLoggerProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<PlaybackService> configProvider) {
    return new AutoPlayPresenterFactory(
        playerSessionProvider,
        schedulersProvider,
        trackerProvider,
        analyticsLoggerProvider,
        settingsHelperProvider,
        userSessionStoreProvider,
        configProvider);
  }

  /**
   * Proxies {@link PlayNextPlugin#PlayNextPlugin(SinglePlayerRepository, AppSchedulers,
   * ContinuousPlayTracker.ContinuousPlayTrackerFactory,
   * RecommendationsTracker.RecommendationsTrackerFactory, SettingsHelper, UserSessionStore,
   * PlaybackService)}.
   */
  public static PlayNextPlugin newAutoPlayPresenter(
      SinglePlayerRepository playerSession,
      AppSchedulers schedulers,
      ContinuousPlayTracker.ContinuousPlayTrackerFactory tracker,
      RecommendationsTracker.RecommendationsTrackerFactory analyticsLogger,
      SettingsHelper settingsHelper,
      UserSessionStore userSessionStore,
      PlaybackService config) {
    // The arguments keep the parameter order unchanged. Reordering either list would pass the
    // wrong values only where two parameters share a type, and no two do here.
    return new PlayNextPlugin(
        playerSession,
        schedulers,
        tracker,
        analyticsLogger,
        settingsHelper,
        userSessionStore,
        config);
  }
}
