package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton;

import com.raltemex.app.feature.playback.PlaybackStarter;

import dagger.MembersInjector;

public final class PlayButtonMembersInjector implements MembersInjector<PlayButton> {
  /**
   * The value lands in the startPlayback field, whatever the parameter is called.
   */
  public static void injectPlayback(PlayButton instance, PlaybackStarter playback) {
    instance.startPlayback = playback;
  }
}
