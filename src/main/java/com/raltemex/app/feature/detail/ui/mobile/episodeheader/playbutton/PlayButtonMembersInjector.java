/*
 * Fills the startPlayback field of a PlayButton with a PlaybackStarter taken from a Provider,
 * resolving the provider on every injectMembers call. The static injectPlayback writes the same
 * field when the caller already holds a PlaybackStarter.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton;

import javax.inject.Provider;

import com.raltemex.app.feature.playback.PlaybackStarter;

import dagger.MembersInjector;

public final class PlayButtonMembersInjector implements MembersInjector<PlayButton> {
  private final Provider<PlaybackStarter> playbackProvider;

  public PlayButtonMembersInjector(Provider<PlaybackStarter> playbackProvider) {
    this.playbackProvider = playbackProvider;
  }

  @Override
  public void injectMembers(PlayButton instance) {
    injectPlayback(instance, playbackProvider.get());
  }

  public static void injectPlayback(PlayButton instance, PlaybackStarter playback) {
    instance.startPlayback = playback;
  }
}
