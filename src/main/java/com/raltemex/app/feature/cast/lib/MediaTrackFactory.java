/*
 * Converts an asset's catalogue videos into Cast MediaTrack objects: one TYPE_VIDEO track per
 * video whose usage matches, plus one TYPE_TEXT track per subtitle whose name is not yet present.
 * Each buildTracks call numbers its tracks with a fresh IdGenerator. Every subtitle track carries
 * a custom "forced" flag that CastMediaQueueBuilder reads later.
 */
package com.raltemex.app.feature.cast.lib;

import com.google.android.gms.cast.MediaTrack;
import com.raltemex.lib.pojo.catalogue.SubtitlesNetwork;
import com.raltemex.lib.pojo.catalogue.SubtitlesType;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaTrackFactory {
  public static class IdGenerator {
    /**
     * nextId post-increments this counter, so the first id is 0 and each call returns the next
     * integer.
     */
    public int counter = 0;
    public static long nextIdFrom(IdGenerator gen) {
      return gen.nextId();
    }
    public final long nextId() {
      return counter++;
    }
  }

  /**
   * Track IDs are assigned from a counter starting at 0, so they are unique within the returned list.
   */
  public List<MediaTrack> buildTracks(List<VideoNetwork> networks, String assetType) {
    Set<MediaTrack> tracks = new HashSet<>();
    IdGenerator idCounter = new IdGenerator();
    for (VideoNetwork video : networks) {
      // Videos of another usage are skipped without consuming an id, so the ids stay consecutive.
      if (assetType.equals(video.getUsage())) {
        tracks.add(buildVideoTrack(video, IdGenerator.nextIdFrom(idCounter)));
        List<SubtitlesNetwork> subtitlesList = video.getSubtitles();
        if (subtitlesList != null) {
          for (SubtitlesNetwork sub : subtitlesList) {
            // Duplicates are detected by name, so a subtitle shared by two videos gets a single
            // track, created with the first video. For example, main videos A and B that both
            // carry subtitle s1 give A=0, s1=1, B=2.
            if (!containsTrack(tracks, sub.getId())) {
              tracks.add(buildSubtitleTrack(sub, IdGenerator.nextIdFrom(idCounter)));
            }
          }
        }
      }
    }
    // The list follows the HashSet's iteration order rather than the order in which tracks were
    // added, so the ids may appear out of order.
    return new ArrayList<>(tracks);
  }

  /**
   * returns true if {@link Set} of {@link MediaTrack} contains track with provided ID, false otherwise
   */
  public final boolean containsTrack(Set<MediaTrack> set, String id) {
    for (MediaTrack t : set) {
      // Track names hold the catalogue ids of both videos and subtitles, so this can match either
      // kind of track.
      String trackId = t.getName();
      if (trackId != null && trackId.equals(id)) {
        return true;
      }
    }
    return false;
  }

  public final MediaTrack buildVideoTrack(VideoNetwork video, long id) {
    return new MediaTrack.Builder(id, MediaTrack.TYPE_VIDEO)
        .setContentId(video.getLink())
        .setContentType("application/dash+xml")
        .setLanguage(video.getLanguageCode())
        .setName(video.getId())
        .build();
  }

  public final MediaTrack buildSubtitleTrack(SubtitlesNetwork subtitlesNetwork, long id) {
    // The content id is the subtitle link with ".vtt" appended, the same source that
    // TrackInfoBuilder derives for that subtitle.
    return new MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)
        .setContentId(subtitlesNetwork.getLink() + ".vtt")
        .setContentType("text/vtt")
        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
        .setName(subtitlesNetwork.getId())
        .setCustomData(buildCustomData(subtitlesNetwork))
        .setLanguage(subtitlesNetwork.getLanguageCode())
        .build();
  }

  /**
   * flag subtitles track as forced to be filtered later
   */
  public final JSONObject buildCustomData(SubtitlesNetwork track) {
    JSONObject customData = new JSONObject();
    try {
      // Only SubtitlesType.FORCED sets the flag to true; the flag is always written, with false in
      // every other case.
      boolean isForced = SubtitlesType.FORCED.equals(track.getType());
      customData.put("forced", isForced);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return customData;
  }
}
