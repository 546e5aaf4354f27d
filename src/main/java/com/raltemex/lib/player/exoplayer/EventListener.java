package com.raltemex.lib.player.exoplayer;

import android.support.annotation.Nullable;

/**
 * Listener for more specific analytics meaning listening
 * for specific VideoPlayer events like seek, profile change, etc.
 */
public interface EventListener {

  /** Called when playback starts.
   *
   * @param playbackStarted timestamp of the moment playback was started.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param volume initial volume of the playback.
   */
  void onPlaybackStart(long playbackStarted, long caughtSuccessfully, @Nullable Float volume);

  /** Called when playback is resumed.
   *
   * @param playbackResume timestamp of the moment playback was resumed from paused state.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   */
  void onPlaybackResume(long playbackResume, long caughtSuccessfully);

  /** Called when playback starts underunning for the very first time since playback was started.
   *
   * @param underrunStarted timestamp of the moment underrun for the very first time.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param bufferLevel level of buffer.
   */
  void onPlaybackBufferUnderrun(long underrunStarted, long caughtSuccessfully,
                                @Nullable Float bufferLevel);

  /** Called when playback resuming after underrun is detected.
   *
   * @param resumedAfterUnderun timestamp of the moment playback was resumed after underrun.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param bufferLevel level of buffer.
   */
  void onPlaybackResumeUnderrun(long resumedAfterUnderun, long caughtSuccessfully,
                                @Nullable Float bufferLevel);

  /** Called when playback is paused.
   *
   * @param playbackPause timestamp of the moment playback was paused.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   */
  void onPlaybackPause(long playbackPause, long caughtSuccessfully);

  /** Called when playback is stopped.
   *
   * @param playbackStopped timestamp of playback stop.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   */
  void onPlaybackStop(long playbackStopped, long caughtSuccessfully);

  /** Called when user manually ("in application") sets full screen mode.
   *
   * @param setFullscreen timestamp of the moment fullscreen was set..
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param fullscreenSet whether fullscreen was set on or off.
   */
  void onPlaybackFullScreenSet(long setFullscreen, long caughtSuccessfully, boolean fullscreenSet);

  /** Called when profile change result in different stream was detected.
   *
   * @param switchTime timestamp of the moment profile was switched.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param fromBitrate bitrate before switch.
   * @param toBitrate  bitrate after switch.
   */
  void onPlaybackProfileChange(long switchTime, long caughtSuccessfully,
                               @Nullable Float fromBitrate, @Nullable Float toBitrate);

  /** Called when seek is performed. Should be called only when stream has been actually seeked.
   *
   * @param seekStarted timestamp of the moment seek started.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param timeSeeked timestamp which was seeked.
   */
  void onPlaybackSeek(long seekStarted, long caughtSuccessfully, long timeSeeked);

  /** Called when audio track has been switched.
   *
   * @param timeSwitched time at which was track switched.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param language language of the track where was switched.
   */
  void onPlaybackAudioSwitched(long timeSwitched, long caughtSuccessfully,
                               @Nullable String language);

  /** Called when subtitles have been modified.
   *
   * @param subtitlesModified timestamp of the moment when subtitles have been switched.
   * @param caughtSuccessfully timestamp of the when this event was successfully processed.
   * @param language language of the subtitles.
   * @param sourceId sourceId of the subtitles.
   */
  void onPlaybackSubtitlesSet(long subtitlesModified, long caughtSuccessfully,
                              @Nullable String language, @Nullable String sourceId);
}
