/*
 * Converts AudioTrack objects to and from JSON, delegating each track's subtitles list to
 * SubtitlesTrackMapper. toJson writes the same keys that fromJson reads, so a round trip restores
 * the id, uri, language, display name, track id and subtitles.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackJsonConverter {
  public final SubtitlesTrackMapper subtitleConverter;

  public TrackJsonConverter(@NonNull SubtitlesTrackMapper subtitleConverter) {
    this.subtitleConverter = subtitleConverter;
  }

  /**
   * Any missing or mistyped key makes this method print the error and return null instead of
   * throwing.
   */
  public AudioTrack fromJson(@NonNull JSONObject json) {
    try {
      JSONArray subtitlesJson = json.getJSONArray("subtitlesTracks");
      List<SubtitlesTrack> tracks = subtitleConverter.parseTracks(subtitlesJson);
      return new AudioTrack(
          json.getString("id"),
          json.getString("uri"),
          json.getString("language"),
          tracks,
          json.getLong("trackId"),
          json.getString("displayName"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  public List<AudioTrack> fromJsonArray(@NonNull JSONArray audio) {
    List<AudioTrack> tracks = new ArrayList<>();
    // Because fromJson returns null rather than throwing, a malformed entry adds a null element;
    // only an entry that is not a JSON object is skipped.
    for (int i = 0; i < audio.length(); ++i) {
      try {
        tracks.add(fromJson(audio.getJSONObject(i)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return tracks;
  }

  public JSONArray toJsonArray(@NonNull List<AudioTrack> audioTracks) {
    JSONArray array = new JSONArray();
    for (AudioTrack track : audioTracks) {
      JSONObject trackJson = toJson(track);
      array.put(trackJson);
    }
    return array;
  }

  public JSONObject toJson(@NonNull AudioTrack track) {
    JSONObject json = new JSONObject();
    // If a put fails, the partly filled object is still returned.
    try {
      json.put("trackId", track.getTrackId());
      json.put("id", track.getId());
      json.put("uri", track.getUri());
      json.put("language", track.getLanguage());
      json.put("displayName", track.getDisplayName());
      json.put("subtitlesTracks", subtitleConverter.toJsonArray(track.getSubtitlesTracks()));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}
