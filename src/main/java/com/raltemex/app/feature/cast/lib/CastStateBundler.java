/*
 * Stores a CastTracks in a Bundle as three JSON strings (the audio track list, the active audio
 * track and the active subtitles track) and reads them back. Audio tracks go through
 * TrackJsonConverter and subtitles through SubtitlesTrackMapper. The shared DEFAULT instance is
 * built so that both use one SubtitlesTrackMapper.
 */
package com.raltemex.app.feature.cast.lib;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converter between {@link CastTracks} and {@link Bundle}.
 */
public class CastStateBundler {

  public final TrackJsonConverter trackConverter;
  public final SubtitlesTrackMapper subtitleConverter;

  /**
   * Created once when the class is initialized; getInstance returns this same object every time.
   */
  public static final CastStateBundler DEFAULT = createDefault();

  public CastStateBundler(TrackJsonConverter jsonConverter, SubtitlesTrackMapper subtitleConverter) {
    this.trackConverter = jsonConverter;
    this.subtitleConverter = subtitleConverter;
  }

  public static CastStateBundler createDefault() {
    SubtitlesTrackMapper subtitleMapper = new SubtitlesTrackMapper();
    TrackJsonConverter jsonConverter = new TrackJsonConverter(subtitleMapper);
    return new CastStateBundler(jsonConverter, subtitleMapper);
  }

  public static CastStateBundler getInstance() {
    return DEFAULT;
  }

  public Bundle toBundle(@NonNull CastTracks state) {
    Bundle bundle = new Bundle();
    // The three key strings written here must match the ones read in fromBundle, or the round trip
    // loses that part of the state.
    String audioTracks = trackConverter.toJsonArray(state.getAudioTracks()).toString();
    String activeAudioTrack = trackConverter.toJson(state.getActiveAudioTrack()).toString();
    String activeSubtitlesTrack = subtitleConverter.toJson(state.getActiveSubtitlesTrack()).toString();

    bundle.putString("extra.audio.tracks", audioTracks);
    bundle.putString("extra.active.audio.track", activeAudioTrack);
    bundle.putString("extra.active.subtitles.track", activeSubtitlesTrack);
    return bundle;
  }


  public CastTracks fromBundle(@NonNull Bundle bundle) {
    List<AudioTrack> audioTracks = null;
    AudioTrack activeAudioTrack = null;
    SubtitlesTrack activeSubtitlesTrack = null;
    // On a JSONException, fields assigned before it keep their values and the rest stay null, so
    // the result can be partial. For example, an unparsable subtitles string still yields the
    // audio list and active audio track, but with a null subtitles track.
    try {
      JSONArray audio = new JSONArray(bundle.getString("extra.audio.tracks"));
      audioTracks = trackConverter.fromJsonArray(audio);
      activeAudioTrack = trackConverter.fromJson(new JSONObject(bundle.getString("extra.active.audio.track")));
      activeSubtitlesTrack = subtitleConverter.parseTrack(new JSONObject(bundle.getString("extra.active.subtitles.track")));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return new CastTracks(audioTracks, activeAudioTrack, activeSubtitlesTrack);
  }
}
