/*
 * Turns catalogue subtitles into SubtitlesTrack entries. Forced tracks are labelled with the
 * localized "off" string, which is read once in the constructor.
 */
package com.raltemex.app.feature.cast.lib;

import android.content.Context;

import com.raltemex.app.R;
import com.raltemex.lib.pojo.catalogue.SubtitlesNetwork;
import com.raltemex.lib.pojo.catalogue.SubtitlesType;

public class TrackInfoBuilder {
  public final String offLabel;

  public TrackInfoBuilder(Context context) {
    offLabel = context.getString(R.string.off);
  }

  public SubtitlesTrack buildTrackInfo(SubtitlesNetwork track, long id) {
    boolean isForced = SubtitlesType.FORCED.equals(track.getType());
    // A forced track shows the off label instead of a language name.
    String name = isForced ? offLabel : track.getLanguage().getName();
    String source = track.getLink() + ".vtt";
    return new SubtitlesTrack(isForced, track.getId(), source, track.getLanguageCode(), id, name);
  }

  public SubtitlesTrack emptyTrackInfo() {
    // Placeholder with track id -1 and "empty" fields. It is marked forced, so it sorts first and
    // shows the off label.
    return new SubtitlesTrack(true, "empty", "empty", "empty", -1, offLabel);
  }
}
