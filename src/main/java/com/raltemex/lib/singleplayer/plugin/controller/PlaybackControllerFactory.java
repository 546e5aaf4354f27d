/*
 * Produces ControllerViewPlugin instances for Dagger. It resolves a Context, a
 * SkipIntroAnalytics.Factory, an AbTestsProvider and AppSchedulers from stored providers each time
 * get() runs. get() passes the resolved values to the static newPlaybackController, which calls
 * the plugin constructor directly. create() is a static form of the constructor.
 */
package com.raltemex.lib.singleplayer.plugin.controller;

import android.content.Context;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackControllerFactory implements Factory<ControllerViewPlugin> {
  /**
   * Resolved anew on each get(), so the plugin holds whichever Context the provider returns at
   * that moment.
   */
  public final Provider<Context> contextProvider;

  /**
   * PlayerAnalyticsFactory in this package implements Factory of this exact type and can fill this
   * provider.
   */
  public final Provider<SkipIntroAnalytics.Factory> playerAnalyticsProvider;

  public final Provider<AbTestsProvider> governorProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public PlaybackControllerFactory(
      Provider<Context> contextProvider,
      Provider<SkipIntroAnalytics.Factory> playerAnalyticsProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.playerAnalyticsProvider = playerAnalyticsProvider;
    this.governorProvider = governorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ControllerViewPlugin get() {
    // Providers are queried in the order context, analytics, governor, schedulers. Every call
    // yields a separate ControllerViewPlugin.
    return newPlaybackController(
        contextProvider.get(),
        playerAnalyticsProvider.get(),
        governorProvider.get(),
        schedulersProvider.get());
  }

  public static PlaybackControllerFactory create(
      Provider<Context> contextProvider,
      Provider<SkipIntroAnalytics.Factory> playerAnalyticsProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new PlaybackControllerFactory(
        contextProvider, playerAnalyticsProvider, governorProvider, schedulersProvider);
  }

  /**
   * Proxies {@link ControllerViewPlugin#ControllerViewPlugin(Context,
   * SkipIntroAnalytics.Factory, AbTestsProvider, AppSchedulers)}.
   */
  public static ControllerViewPlugin newPlaybackController(
      Context context,
      SkipIntroAnalytics.Factory playerAnalytics,
      AbTestsProvider governor,
      AppSchedulers schedulers) {
    // Arguments are passed through unchanged and in parameter order.
    return new ControllerViewPlugin(context, playerAnalytics, governor, schedulers);
  }
}
