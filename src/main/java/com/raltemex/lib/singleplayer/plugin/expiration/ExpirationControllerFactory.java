/*
 * Creates ExpirationPlugin instances for Dagger from a single SinglePlayerRepository provider.
 * get() resolves that provider and delegates to the static newExpirationController.
 */
package com.raltemex.lib.singleplayer.plugin.expiration;

import com.raltemex.lib.singleplayer.SinglePlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpirationControllerFactory implements Factory<ExpirationPlugin> {
  public final Provider<SinglePlayerRepository> playerSessionProvider;

  public ExpirationControllerFactory(Provider<SinglePlayerRepository> playerSessionProvider) {
    this.playerSessionProvider = playerSessionProvider;
  }

  @Override
  public ExpirationPlugin get() {
    // Each call builds a new ExpirationPlugin, even if the provider returns the same repository
    // every time.
    return newExpirationController(playerSessionProvider.get());
  }

  public static ExpirationControllerFactory create(
      Provider<SinglePlayerRepository> playerSessionProvider) {
    return new ExpirationControllerFactory(playerSessionProvider);
  }

  /** Proxies {@link ExpirationPlugin#ExpirationPlugin(SinglePlayerRepository)}. */
  public static ExpirationPlugin newExpirationController(SinglePlayerRepository playerSession) {
    return new ExpirationPlugin(playerSession);
  }
}
