/*
 * Declares callbacks for playback events. Start carries a full PlaybackStartEvent. Every other
 * callback takes the current position and a playback jam time first, then values for that event,
 * such as a seek target, a startup or jam time, the from and to profiles, a full-screen flag, an
 * audio name, or the old and new subtitles.
 */
package com.raltemex.lib.player.event;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public interface EventListener {

    void onPlaybackStart(@NonNull PlaybackStartEvent event);

    void onPlaybackResume(long currentPosition, long playbackJamTime);

    void onPlaybackPause(long currentPosition, long playbackJamTime);

    void onPlaybackStop(long currentPosition, long playbackJamTime);

    void onPlaybackSeek(long currentPosition, long playbackJamTime, long seekTo);

    void onPlaybackBufferUnderrun(long currentPosition, long playbackJamTime, Float startupTime);

    void onPlaybackResumeUnderrun(long currentPosition, long playbackJamTime, Float jamTime);

    void onPlaybackProfileChange(long currentPosition, long playbackJamTime, Float from, Float to);

    void onPlaybackFullScreenSet(long currentPosition, long playbackJamTime, boolean enabled);

    void onPlaybackAudioSwitched(long currentPosition, long playbackJamTime, String audioName);

    void onPlaybackSubtitlesSet(long currentPosition, long playbackJamTime, String oldSubtitles, String subtitles);
}
