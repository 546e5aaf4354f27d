package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

/**
 * High level wrapper around Cast player.
 * Represents simple API to request new active audio and/or subtitles track and tries to set them on connected
 * Cast device.
 * Holds {@link CastTracks} state and returns it after track selection.
 * */
public class MediaStateController {

  public final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteClient;
  public CastTracks state;

  public MediaStateController(CastTracks state, com.google.android.gms.cast.framework.media.RemoteMediaClient remoteClient) {
    this.state = state;
    this.remoteClient = remoteClient;
  }

  /**
   * Passes the audio id, then the subtitle id, to the remote client, and records both as active.
   */
  public final void applyAudioAndSubtitle(AudioTrack audio, SubtitlesTrack tracks) {
    remoteClient.setActiveMediaTracks(new long[]{audio.getTrackId(), tracks.getTrackId()});
    state = state.copy(state.getAudioTracks(), audio, tracks);
  }

  public final void applyAudio(AudioTrack tracks) {
    remoteClient.setActiveMediaTracks(new long[]{tracks.getTrackId()});
    state = state.copy(state.getAudioTracks(), tracks, state.getActiveSubtitlesTrack());
  }

  public final SubtitlesTrack findForcedSubtitle(AudioTrack track) {
    for (SubtitlesTrack sub : track.getSubtitlesTracks()) {
      if (sub.isForced()) {
        return sub;
      }
    }
    return null;
  }

  public final boolean isSubtitleChanged(SubtitlesTrack track) {
    // Compares track ids only, so two tracks with the same id count as unchanged.
    return state.getActiveSubtitlesTrack().getTrackId() != track.getTrackId();
  }

  public final boolean isAudioChanged(AudioTrack track) {
    return state.getActiveAudioTrack().getTrackId() != track.getTrackId();
  }

  public final void applySubtitle(SubtitlesTrack tracks) {
    AudioTrack audio = state.getActiveAudioTrack();
    remoteClient.setActiveMediaTracks(new long[]{audio.getTrackId(), tracks.getTrackId()});
    state = state.copy(state.getAudioTracks(), audio, tracks);
  }

  public final void applyForcedSubtitle() {
    AudioTrack audio = state.getActiveAudioTrack();
    SubtitlesTrack forced = findForcedSubtitle(audio);
    // The forced subtitle is sent with the audio id when the audio track has one, and the state takes it.
    // Otherwise only the audio id is sent and the state keeps the previous subtitle.
    if (forced != null) {
      remoteClient.setActiveMediaTracks(new long[]{audio.getTrackId(), forced.getTrackId()});
      state = state.copy(state.getAudioTracks(), audio, forced);
    } else {
      remoteClient.setActiveMediaTracks(new long[]{audio.getTrackId()});
    }
  }

  /**
   * An audio change takes precedence. The subtitle is then sent in the same call, or left out when
   * it has an unknown track id. When neither track changed, nothing is sent.
   */
  public void onTrackSelected(@NonNull AudioTrack track, @NonNull SubtitlesTrack subtitle) {
    boolean subChanged = isSubtitleChanged(subtitle);

    boolean forcedSubtitle = subtitle.hasUnknownTrackId();
    boolean audioChanged = isAudioChanged(track);

    if (audioChanged) {
      if (forcedSubtitle) {
        applyAudio(track);
      } else {
        applyAudioAndSubtitle(track, subtitle);
      }
    } else if (subChanged) {
      if (forcedSubtitle) {
        applyForcedSubtitle();
        if (findForcedSubtitle(state.getActiveAudioTrack()) == null) {
          state = state.copy(state.getAudioTracks(), state.getActiveAudioTrack(), subtitle);
        }
      } else {
        applySubtitle(subtitle);
      }
    }
  }

  public CastTracks getState() {
    return state;
  }
}
