/*
 * Supplies PlaybackStarter objects for dependency injection. The factory keeps one provider for
 * StartPlaybackUseCase, and each get takes a use case from it and passes it to newInstance.
 */
package com.raltemex.app.feature.playback;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackButtonPresenterFactory implements Factory<PlaybackStarter> {
  public final Provider<StartPlaybackUseCase> modelProvider;

  public PlaybackButtonPresenterFactory(Provider<StartPlaybackUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static PlaybackButtonPresenterFactory create(Provider<StartPlaybackUseCase> modelProvider) {
    return new PlaybackButtonPresenterFactory(modelProvider);
  }

  public static PlaybackStarter newInstance(StartPlaybackUseCase model) {
    return new PlaybackStarter(model);
  }

  @Override
  public PlaybackStarter get() {
    // Nothing is cached here, so every call returns a new PlaybackStarter.
    return newInstance(modelProvider.get());
  }
}
