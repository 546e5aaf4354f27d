/*
 * Builds PlayerIntentFactory objects for dependency injection from five dependencies: a text
 * formatter, an analytics reporter, the user session store, a single-player intent factory and a
 * leanback detector. The constructor and create only store the five providers, and nothing is
 * resolved until get runs. get reads each provider once, in declaration order, and passes the
 * results by position to newInstance. newInstance can also be called directly with ready objects,
 * which skips the providers.
 */
package com.raltemex.app.feature.player.lib;

import com.raltemex.app.util.AssetTextFormatter;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.singleplayer.AnalyticsReporter;
import com.raltemex.lib.singleplayer.util.SinglePlayerIntentFactory;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerControllerFactory implements Factory<PlayerIntentFactory> {
  public final Provider<AssetTextFormatter> playerConfigProvider;

  public final Provider<AnalyticsReporter> singlePlayerProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<SinglePlayerIntentFactory> singlePlayerHelperProvider;

  public final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  public MediaPlayerControllerFactory(
      Provider<AssetTextFormatter> playerConfigProvider,
      Provider<AnalyticsReporter> singlePlayerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<SinglePlayerIntentFactory> singlePlayerHelperProvider,
      Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    this.playerConfigProvider = playerConfigProvider;
    this.singlePlayerProvider = singlePlayerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.singlePlayerHelperProvider = singlePlayerHelperProvider;
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
  }

  public static MediaPlayerControllerFactory create(
      Provider<AssetTextFormatter> playerConfigProvider,
      Provider<AnalyticsReporter> singlePlayerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<SinglePlayerIntentFactory> singlePlayerHelperProvider,
      Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    return new MediaPlayerControllerFactory(
        playerConfigProvider,
        singlePlayerProvider,
        userSessionStoreProvider,
        singlePlayerHelperProvider,
        userLeanbackDetectorProvider);
  }

  /**
   * The parameters take resolved objects but keep the provider field names. Their order mirrors
   * the PlayerIntentFactory constructor, and because all five types differ, a call with the
   * arguments out of order fails at compile time.
   */
  public static PlayerIntentFactory newInstance(
      AssetTextFormatter playerConfigProvider,
      AnalyticsReporter singlePlayerProvider,
      UserSessionStore userSessionStoreProvider,
      SinglePlayerIntentFactory singlePlayerHelperProvider,
      UserLeanbackDetector userLeanbackDetectorProvider) {
    return new PlayerIntentFactory(
        playerConfigProvider,
        singlePlayerProvider,
        userSessionStoreProvider,
        singlePlayerHelperProvider,
        userLeanbackDetectorProvider);
  }

  @Override
  public PlayerIntentFactory get() {
    // Each get returns a new PlayerIntentFactory. Whether the five dependencies are shared between
    // results depends on the providers passed in.
    return newInstance(
        playerConfigProvider.get(),
        singlePlayerProvider.get(),
        userSessionStoreProvider.get(),
        singlePlayerHelperProvider.get(),
        userLeanbackDetectorProvider.get());
  }
}
