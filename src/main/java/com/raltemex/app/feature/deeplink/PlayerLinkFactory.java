/*
 * Dagger factory that wraps the PlayerIntentFactory from its provider in a new
 * PlayerDeepLinkIntentFactory on every get(), with nothing cached.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.feature.player.lib.PlayerIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerLinkFactory implements Factory<PlayerDeepLinkIntentFactory> {
  public final Provider<PlayerIntentFactory> playerProvider;

  public PlayerLinkFactory(Provider<PlayerIntentFactory> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static PlayerLinkFactory create(Provider<PlayerIntentFactory> playerProvider) {
    return new PlayerLinkFactory(playerProvider);
  }

  /**
   * Builds the same object from a plain instance, without a provider.
   */
  public static PlayerDeepLinkIntentFactory newInstance(PlayerIntentFactory playerProvider) {
    return new PlayerDeepLinkIntentFactory(playerProvider);
  }

  @Override
  public PlayerDeepLinkIntentFactory get() {
    return newInstance(playerProvider.get());
  }
}
