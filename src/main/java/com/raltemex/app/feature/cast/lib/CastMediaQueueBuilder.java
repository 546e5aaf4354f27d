/*
 * Turns a catalogue asset into a Cast MediaQueueItem. buildQueueItem looks up the stream URL for
 * the requested usage and language, gets Cast metadata from the mapper and builds the media tracks
 * with MediaTrackFactory. It then picks one video-type track and at most one text track, and marks
 * them active both in the queue item and in the custom payload. The find methods rely on the
 * "forced" flag that MediaTrackFactory writes into each subtitle track's custom data. A null
 * result means the asset has no matching video.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CastMediaQueueBuilder {
  public final CastMetadataMapper metadataBuilder;
  public final CastPayloadBuilder customDataFactory;
  public final MediaTrackFactory trackFactory;

  public CastMediaQueueBuilder(
      CastMetadataMapper metadataBuilder,
      CastPayloadBuilder customDataFactory,
      MediaTrackFactory trackFactory) {
    this.metadataBuilder = metadataBuilder;
    this.customDataFactory = customDataFactory;
    this.trackFactory = trackFactory;
  }

  /**
   * tries to find audio track by asset language, looks for the first audio track available otherwise
   */
  public final MediaTrack findAudioTrack(List<MediaTrack> audioTracks, String assetLanguage) {
    // First pass: returns the first TYPE_VIDEO track whose language equals assetLanguage, and a
    // track with no language never matches. The list order comes from the caller, so when several
    // tracks match, the earliest one wins.
    for (MediaTrack track : audioTracks) {
      boolean isAudio = track.getType() == MediaTrack.TYPE_VIDEO;
      String lang = track.getLanguage();
      if (isAudio && lang != null && lang.equals(assetLanguage)) {
        return track;
      }
    }
    // Second pass: ignores language and returns the first TYPE_VIDEO track. The method returns
    // null only when the list holds no such track.
    for (MediaTrack track : audioTracks) {
      boolean isAudio = track.getType() == MediaTrack.TYPE_VIDEO;
      if (isAudio) {
        return track;
      }
    }
    return null;
  }

  /**
   * tries to find subtitle track by user-defined language, looks for forced subtitles track otherwise
   */
  public final MediaTrack findSubtitleTrack(List<MediaTrack> subtitleTracks, String subtitlesLanguage) {
    // A text track in the requested language is taken only if it is not forced; a forced track in
    // that language is left for the second pass.
    for (MediaTrack track : subtitleTracks) {
      boolean isSub = track.getType() == MediaTrack.TYPE_TEXT;
      String lang = track.getLanguage();
      if (isSub && lang != null && lang.equals(subtitlesLanguage) && !isForced(track)) {
        return track;
      }
    }
    // Falls back to the first forced text track in any language. When neither pass matches, the
    // result is null and trackIds then sends only the audio id.
    for (MediaTrack track : subtitleTracks) {
      boolean isSub = track.getType() == MediaTrack.TYPE_TEXT;
      if (isSub && isForced(track)) {
        return track;
      }
    }
    return null;
  }

  public final long[] trackIds(MediaTrack audio, MediaTrack subtitles) {
    // Returns {audioId} when there are no subtitles, otherwise {audioId, subtitleId}; for example,
    // audio 0 and subtitle 2 give [0, 2].
    if (subtitles == null) {
      return new long[] { audio.getId() };
    }
    return new long[] { audio.getId(), subtitles.getId() };
  }

  /**
   * find video url filtered by type and network language
   * return null if no matching video is available on asset
   */
  @Nullable
  public final String findVideoUrl(AssetNetwork asset, String type, String networkLanguage) {
    VideoNetwork video;
    // Any type other than "main", null included, looks up the trailer video.
    if ("main".equals(type)) {
      video = asset.findVideo("main", networkLanguage);
    } else {
      video = asset.findVideo("trailer", networkLanguage);
    }
    return (video != null) ? video.getLink() : null;
  }

  public final boolean isForced(MediaTrack track) {
    JSONObject json = track.getCustomData();
    if (json != null) {
      try {
        // A missing key or missing custom data counts as not forced. A value that is not a boolean
        // also counts as not forced, and additionally prints a stack trace.
        if (json.has("forced")) {
          return json.getBoolean("forced");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  @Nullable
  public MediaQueueItem buildQueueItem(
      AssetNetwork network,
      String assetType,
      String audioLanguage,
      String subtitlesLanguage) {

    String assetId = network.getId();
    // The audio language also serves as the network language for the URL lookup, so the URL and
    // the audio track are chosen by the same language.
    String url = findVideoUrl(network, assetType, audioLanguage);
    if (url == null) {
      return null;
    }

    MediaMetadata metadata = metadataBuilder.toMediaMetadata(network);

    // Tracks are built for the same assetType used to pick the URL, so a trailer item lists only
    // trailer videos and their subtitles.
    List<MediaTrack> tracks = trackFactory.buildTracks(network.getVideos(), assetType);
    MediaTrack audioTrack = findAudioTrack(tracks, audioLanguage);
    MediaTrack subtitleTrack = findSubtitleTrack(tracks, subtitlesLanguage);
    // The payload receives the same ids that are set as active below, so the payload and the queue
    // item name the same selected tracks.
    JSONObject customData = customDataFactory.buildPayload(assetId, trackIds(audioTrack, subtitleTrack));

    MediaInfo mediaInfo = new MediaInfo.Builder(url)
        .setContentType("application/dash+xml")
        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
        .setCustomData(customData)
        .setMetadata(metadata)
        .setMediaTracks(tracks)
        .build();

    // trackIds is called a second time and returns a new array with the same values as the one
    // placed in customData.
    return new MediaQueueItem.Builder(mediaInfo).setActiveTrackIds(trackIds(audioTrack, subtitleTrack)).build();
  }
}
