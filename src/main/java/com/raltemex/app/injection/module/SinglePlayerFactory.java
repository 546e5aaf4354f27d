/*
 * Exposes a PlaybackService by handing a SinglePlayerPresenter to the single player module's
 * providePlayerManager, so code asking for the service receives whatever that method builds from
 * the presenter.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.SinglePlayerPresenter;
import com.raltemex.lib.singleplayer.PlaybackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SinglePlayerFactory implements Factory<PlaybackService> {
  public final SinglePlayerModule module;

  public final Provider<SinglePlayerPresenter> provider;

  public SinglePlayerFactory(SinglePlayerModule module, Provider<SinglePlayerPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SinglePlayerFactory create(SinglePlayerModule module,
      Provider<SinglePlayerPresenter> provider) {
    return new SinglePlayerFactory(module, provider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException.
   */
  public static PlaybackService provideInstance(SinglePlayerModule module,
      SinglePlayerPresenter singlePlayerPresenter) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerManager(singlePlayerPresenter));
  }

  /**
   * The presenter is resolved from its provider at call time rather than at construction, so
   * creating this factory does not create a presenter.
   */
  @Override
  public PlaybackService get() {
    return provideInstance(module, provider.get());
  }
}
