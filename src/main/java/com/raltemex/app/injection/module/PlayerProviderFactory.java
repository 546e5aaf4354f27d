/*
 * Supplies the PlayerErrorResolver that the single player module builds from a
 * PlaybackErrorMapper.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.feedback.PlaybackErrorMapper;
import com.raltemex.lib.singleplayer.PlayerErrorResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerProviderFactory implements Factory<PlayerErrorResolver> {
  public final SinglePlayerModule module;

  public final Provider<PlaybackErrorMapper> provider;

  /**
   * This constructor is the way instances are made, and it stores the module and the mapper
   * provider for later use in get().
   */
  public PlayerProviderFactory(SinglePlayerModule module, Provider<PlaybackErrorMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Throws a NullPointerException if provideErrorPlayerHandler returns null.
   */
  public static PlayerErrorResolver provideInstance(SinglePlayerModule module,
      PlaybackErrorMapper playbackErrorMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorPlayerHandler(playbackErrorMapper));
  }

  /**
   * Fetches the mapper and calls the module anew on every request.
   */
  @Override
  public PlayerErrorResolver get() {
    return provideInstance(module, provider.get());
  }
}
