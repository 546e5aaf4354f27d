/*
 * Builds an ExoPlayerFactory for Dagger from a Context, a PlaybackService, an AnalyticsReporter
 * and an InfoProvider. get resolves the four providers in that order and passes the results to
 * newInstance. newInstance calls the ExoPlayerFactory constructor in the same positional order.
 */
package com.raltemex.lib.singleplayer;

import android.content.Context;

import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/** ExoPlayerFactory injectable */
public final class PlayerInfoFactory implements Factory<ExoPlayerFactory> {

  public final Provider<Context> contextProvider;
  /**
   * sessionProvider yields the PlaybackService and fallbackProvider yields the AnalyticsReporter,
   * which is the type AnalyticsPlayerFactory builds.
   */
  public final Provider<PlaybackService> sessionProvider;
  public final Provider<AnalyticsReporter> fallbackProvider;
  public final Provider<InfoProvider> infoProvider;

  public PlayerInfoFactory(
      Provider<Context> contextProvider,
      Provider<PlaybackService> sessionProvider,
      Provider<AnalyticsReporter> fallbackProvider,
      Provider<InfoProvider> infoProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.fallbackProvider = fallbackProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public ExoPlayerFactory get() {
    return newInstance(
        contextProvider.get(),
        sessionProvider.get(),
        fallbackProvider.get(),
        infoProvider.get());
  }

  public static PlayerInfoFactory create(
      Provider<Context> contextProvider,
      Provider<PlaybackService> sessionProvider,
      Provider<AnalyticsReporter> fallbackProvider,
      Provider<InfoProvider> infoProvider) {
    return new PlayerInfoFactory(contextProvider, sessionProvider, fallbackProvider, infoProvider);
  }

  /**
   * Every argument is passed by position, so this order must stay in step with the
   * ExoPlayerFactory constructor.
   */
  public static ExoPlayerFactory newInstance(
      Context context,
      PlaybackService playbackService,
      AnalyticsReporter fallbackAnalyticsReporter,
      InfoProvider infoProvider) {
    return new ExoPlayerFactory(context, playbackService, fallbackAnalyticsReporter, infoProvider);
  }
}
