package com.raltemex.app.feature.cast.lib;

/**
 * Represents selectable track (audio or subtitles).
 * */
public interface TrackIdentity {
  /**
   * Unique identifier of the track.
   */
  long getTrackId();

  /**
   * Human readable label of track to display in UI, e.g. 'Čeština'.
   */
  String getLabel();
}
