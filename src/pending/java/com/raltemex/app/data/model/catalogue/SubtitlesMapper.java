/*
 * Copies a network subtitle track's id, language, link and type into a new app Subtitles object.
 * It keeps no state, so VideoMapper can reuse one instance for every video. The reverse direction
 * is unsupported: defineTo always throws UnsupportedOperationException.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.model.catalogue.NetworkSubtitles;
import com.raltemex.lib.utils.mapping.Mapper;

public class SubtitlesMapper extends Mapper<NetworkSubtitles, Subtitles> {

  @Override
  protected Subtitles defineFrom(@NonNull NetworkSubtitles subtitles) {
    final Subtitles subtitles1 = new Subtitles();

    subtitles1.setId(subtitles.getId());
    subtitles1.setLanguage(subtitles.getLanguage());
    subtitles1.setLink(subtitles.getLink());
    subtitles1.setType(subtitles.getType());

    return subtitles1;
  }

  @Override
  protected NetworkSubtitles defineTo(@NonNull Subtitles subtitle) {
    throw new UnsupportedOperationException("We don't map from app/Subtitle to network/Subtitle");
  }
}
