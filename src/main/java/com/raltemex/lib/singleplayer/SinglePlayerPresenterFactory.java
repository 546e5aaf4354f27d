/*
 * Builds a PlayerViewModel for Dagger from eighteen dependencies. The constructor and create store
 * one Provider per dependency. get resolves every provider in declaration order and passes the
 * results to newInstance, which forwards them by position to the PlayerViewModel constructor. Two
 * of the dependencies, ExoPlayerFactory and BandwidthCapManager, are the types that
 * PlayerInfoFactory and SettingsPlayerFactory build. Each get calls every provider anew and
 * returns one new PlayerViewModel; whether dependencies are shared depends on how each provider is
 * bound.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.lib.analytics.OkHttpEventListener;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.analytics.governor.FeatureFlagChecker;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.app.RxAppEvents;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DrmFallbackHelper;
import com.raltemex.lib.utils.PictureInPictureMode;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;
import com.raltemex.lib.utils.root.Rootie;

import dagger.internal.Factory;
import javax.inject.Provider;

/** PlayerViewModel injectable */
public final class SinglePlayerPresenterFactory implements Factory<PlayerViewModel> {

  /**
   * Field names do not follow their types: controllerProvider gives a SinglePlayerRepository,
   * stateProvider a PlaybackService, navigatorProvider a ModularDrmCallback.Factory,
   * routerProvider a PluginMap, playerInfoProvider an ExoPlayerFactory, and playbackConfigProvider
   * a BandwidthCapManager.
   */
  public final Provider<SinglePlayerRepository> controllerProvider;
  public final Provider<PlaybackService> stateProvider;
  public final Provider<AppSchedulers> schedulersProvider;
  public final Provider<ModularDrmCallback.Factory> navigatorProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;
  public final Provider<PluginMap> routerProvider;
  public final Provider<Rootie> rootieProvider;
  public final Provider<ExoPlayerFactory> playerInfoProvider;
  public final Provider<BandwidthCapManager> playbackConfigProvider;
  public final Provider<SettingsHelper> settingsHelperProvider;
  public final Provider<DrmFallbackHelper> drmFallbackHelperProvider;
  public final Provider<PictureInPictureMode> pictureInPictureModeProvider;
  /**
   * Supplies a ConnectionTypeInfo, the same type handed to AnalyticsReporter and
   * BandwidthCapManager by this package's other factories.
   */
  public final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;
  public final Provider<RxAppEvents> appEventsProvider;
  /**
   * governorProvider supplies an AbTestsProvider and governorEventsProvider a FeatureFlagChecker;
   * they are separate types and are not interchangeable.
   */
  public final Provider<AbTestsProvider> governorProvider;
  /**
   * Gives the same UserLeanbackDetector type that PlaybackEntityFactory_Factory and
   * SinglePlayerActivityInjector consume.
   */
  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;
  public final Provider<FeatureFlagChecker> governorEventsProvider;
  /**
   * Yields an OkHttpEventListener.Factory, not a listener.
   */
  public final Provider<OkHttpEventListener.Factory> eventListenerProvider;

  /**
   * Only stores the providers, none of which is called until get, so building the factory builds
   * no dependency.
   */
  public SinglePlayerPresenterFactory(
      Provider<SinglePlayerRepository> controllerProvider,
      Provider<PlaybackService> stateProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ModularDrmCallback.Factory> navigatorProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<PluginMap> routerProvider,
      Provider<Rootie> rootieProvider,
      Provider<ExoPlayerFactory> playerInfoProvider,
      Provider<BandwidthCapManager> playbackConfigProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<DrmFallbackHelper> drmFallbackHelperProvider,
      Provider<PictureInPictureMode> pictureInPictureModeProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<RxAppEvents> appEventsProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<FeatureFlagChecker> governorEventsProvider,
      Provider<OkHttpEventListener.Factory> eventListenerProvider) {
    // Each provider is kept unresolved. A null provider is stored as given and fails only when get
    // calls it.
    this.controllerProvider = controllerProvider;
    this.stateProvider = stateProvider;
    this.schedulersProvider = schedulersProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.routerProvider = routerProvider;
    this.rootieProvider = rootieProvider;
    this.playerInfoProvider = playerInfoProvider;
    this.playbackConfigProvider = playbackConfigProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.drmFallbackHelperProvider = drmFallbackHelperProvider;
    this.pictureInPictureModeProvider = pictureInPictureModeProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    this.appEventsProvider = appEventsProvider;
    this.governorProvider = governorProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.governorEventsProvider = governorEventsProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  /**
   * Calls all eighteen providers in the order listed, on every call. Java evaluates arguments left
   * to right, so a provider that throws stops construction and the later providers are never
   * called.
   */
  @Override
  public PlayerViewModel get() {
    return newInstance(
        controllerProvider.get(),
        stateProvider.get(),
        schedulersProvider.get(),
        navigatorProvider.get(),
        sessionStoreProvider.get(),
        routerProvider.get(),
        rootieProvider.get(),
        playerInfoProvider.get(),
        playbackConfigProvider.get(),
        settingsHelperProvider.get(),
        drmFallbackHelperProvider.get(),
        pictureInPictureModeProvider.get(),
        connectionTypeInfoProvider.get(),
        appEventsProvider.get(),
        governorProvider.get(),
        leanbackDetectorProvider.get(),
        governorEventsProvider.get(),
        eventListenerProvider.get());
  }

  /**
   * Static form of the constructor; it returns a new factory on each call and resolves nothing.
   */
  public static SinglePlayerPresenterFactory create(
      Provider<SinglePlayerRepository> controllerProvider,
      Provider<PlaybackService> stateProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ModularDrmCallback.Factory> navigatorProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<PluginMap> routerProvider,
      Provider<Rootie> rootieProvider,
      Provider<ExoPlayerFactory> playerInfoProvider,
      Provider<BandwidthCapManager> playbackConfigProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<DrmFallbackHelper> drmFallbackHelperProvider,
      Provider<PictureInPictureMode> pictureInPictureModeProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<RxAppEvents> appEventsProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<FeatureFlagChecker> governorEventsProvider,
      Provider<OkHttpEventListener.Factory> eventListenerProvider) {
    return new SinglePlayerPresenterFactory(
        controllerProvider,
        stateProvider,
        schedulersProvider,
        navigatorProvider,
        sessionStoreProvider,
        routerProvider,
        rootieProvider,
        playerInfoProvider,
        playbackConfigProvider,
        settingsHelperProvider,
        drmFallbackHelperProvider,
        pictureInPictureModeProvider,
        connectionTypeInfoProvider,
        appEventsProvider,
        governorProvider,
        leanbackDetectorProvider,
        governorEventsProvider,
        eventListenerProvider);
  }

  /**
   * A positional pass-through, so the order here, in get and in create must match the
   * PlayerViewModel constructor. The eighteen parameter types all differ, so swapping two
   * arguments of unrelated types fails to compile.
   */
  public static PlayerViewModel newInstance(
      SinglePlayerRepository controller,
      PlaybackService state,
      AppSchedulers schedulers,
      ModularDrmCallback.Factory navigator,
      UserSessionStore sessionStore,
      PluginMap router,
      Rootie rootie,
      ExoPlayerFactory playerInfo,
      BandwidthCapManager playbackConfig,
      SettingsHelper settingsHelper,
      DrmFallbackHelper drmFallbackHelper,
      PictureInPictureMode pictureInPictureMode,
      ConnectionTypeInfo connectionTypeInfo,
      RxAppEvents appEvents,
      AbTestsProvider governor,
      UserLeanbackDetector leanbackDetector,
      FeatureFlagChecker governorEvents,
      OkHttpEventListener.Factory eventListener) {
    // PlayerViewModel receives plain instances, unlike BandwidthCapManager, which is handed a
    // Provider of PlaybackService.
    return new PlayerViewModel(
        controller,
        state,
        schedulers,
        navigator,
        sessionStore,
        router,
        rootie,
        playerInfo,
        playbackConfig,
        settingsHelper,
        drmFallbackHelper,
        pictureInPictureMode,
        connectionTypeInfo,
        appEvents,
        governor,
        leanbackDetector,
        governorEvents,
        eventListener);
  }
}
