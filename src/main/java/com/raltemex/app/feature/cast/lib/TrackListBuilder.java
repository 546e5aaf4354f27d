/*
 * Builds the AudioTrack list for a Cast session by matching each Cast media track back to its
 * catalogue data by name, which MediaTrackFactory sets to the catalogue id. Each video-type media
 * track becomes one AudioTrack whose subtitles are the text tracks belonging to that video. An off
 * entry is added when none of those subtitles is forced, and the subtitles are then sorted.
 */
package com.raltemex.app.feature.cast.lib;

import com.google.android.gms.cast.MediaTrack;
import com.raltemex.lib.pojo.catalogue.SubtitlesNetwork;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds a list of {@link AudioTrack} from the Cast media tracks.
 */
public class TrackListBuilder {

  public final TrackInfoBuilder trackInfoBuilder;

  public TrackListBuilder(TrackInfoBuilder trackInfoBuilder) {
    this.trackInfoBuilder = trackInfoBuilder;
  }

  public final boolean hasForcedTrack(List<SubtitlesTrack> tracks) {
    for (SubtitlesTrack track : tracks) {
      if (track.isForced()) {
        return true;
      }
    }
    return false;
  }

  public List<AudioTrack> buildTracks(List<VideoNetwork> trackNetworks, List<MediaTrack> tracks) {
    List<AudioTrack> audioTracks = new ArrayList<>();

    // Produces one AudioTrack per TYPE_VIDEO track, in the order of the media track list.
    for (MediaTrack trackInfo : tracks) {
      if (trackInfo.getType() == MediaTrack.TYPE_VIDEO) {
        AudioTrack audioTrack = buildTrack(trackNetworks, tracks, trackInfo);
        audioTracks.add(audioTrack);
      }
    }
    return audioTracks;
  }

  public final AudioTrack buildTrack(
      List<VideoNetwork> trackNetworks,
      List<MediaTrack> tracks,
      MediaTrack trackInfo) {
    // The media track's name is the catalogue video id, which is used to find the matching
    // VideoNetwork.
    final String videoId = trackInfo.getName();
    VideoNetwork video = findVideoNetwork(trackNetworks, videoId);

    List<SubtitlesTrack> infos = collectTrackInfos(video, tracks);
    // add an "off" subtitles option for audio track
    if (!hasForcedTrack(infos)) {
      infos.add(trackInfoBuilder.emptyTrackInfo());
    }
    sortTracks(infos);

    String language = video.getLanguage().getName();
    // The AudioTrack keeps the Cast track id instead of a catalogue id, and its display name is
    // the language name of the video.
    return new AudioTrack(
        videoId,
        video.getLink(),
        video.getLanguageCode(),
        infos,
        trackInfo.getId(),
        language);
  }

  public final List<SubtitlesTrack> collectTrackInfos(VideoNetwork video, List<MediaTrack> rawTracks) {
    List<SubtitlesNetwork> subtitles = video.getSubtitles();
    Set<SubtitlesTrack> infos = new HashSet<>();

    // Every text track in the whole media list is checked, but only those named after one of this
    // video's subtitles are kept, each with its Cast track id.
    for (MediaTrack info : rawTracks) {
      String id = info.getName();
      if (info.getType() == MediaTrack.TYPE_TEXT) {
        SubtitlesNetwork sub = findSubtitlesNetwork(subtitles, id);
        if (sub != null) {
          infos.add(trackInfoBuilder.buildTrackInfo(sub, info.getId()));
        }
      }
    }

    // The HashSet leaves the order unspecified; buildTrack sorts the list afterwards.
    return new ArrayList<>(infos);
  }

  public final SubtitlesNetwork findSubtitlesNetwork(List<SubtitlesNetwork> subtitles, String subtitlesId) {
    for (SubtitlesNetwork sub : subtitles) {
      // Returns the first match, or null when the id belongs to another video's subtitles.
      if (subtitlesId.equals(sub.getId())) {
        return sub;
      }
    }
    return null;
  }

  public final VideoNetwork findVideoNetwork(List<VideoNetwork> videos, String videoId) {
    for (VideoNetwork video : videos) {
      if (videoId.equals(video.getId())) {
        return video;
      }
    }
    return null;
  }

  /**
   * Sort list of tracks so forced subtitle track (off subtitles) is always first and other tracks are sorted
   * by display name in descending order.
   */
  public final void sortTracks(List<SubtitlesTrack> tracks) {
    Collections.sort(tracks, new Comparator<SubtitlesTrack>() {
      @Override
      public int compare(SubtitlesTrack s1, SubtitlesTrack s2) {
        if (s1 == s2) {
          return 0;
        }
        if (s1.isForced() && !s2.isForced()) {
          return -1;
        }
        if (!s1.isForced() && s2.isForced()) {
          return 1;
        }
        // Display names are compared by UTF-16 code units with the order reversed, and forced
        // tracks are ordered among themselves the same way. For example, "Deutsch", "English" and
        // "Čeština" sort as "Čeština", "English", "Deutsch", because 'Č' has a higher code than
        // 'E', and 'E' a higher code than 'D'.
        return s2.getDisplayName().compareTo(s1.getDisplayName());
      }
    });
  }
}
