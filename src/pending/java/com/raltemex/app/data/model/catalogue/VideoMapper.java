/*
 * Converts a network video into the app's Video model. defineFrom copies the id, credit and total
 * durations, both display aspect ratios, size, language, link and type, and maps the subtitle list
 * through a SubtitlesMapper owned by this instance. defineTo always throws, so mapping runs only
 * from network to app.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.model.catalogue.NetworkSubtitles;
import com.raltemex.lib.repository.network.model.catalogue.NetworkVideo;
import com.raltemex.lib.utils.mapping.Mapper;

import io.realm.RealmList;

import java.util.List;

public class VideoMapper extends Mapper<NetworkVideo, Video> {

  private final SubtitlesMapper subtitlesMapper;

  public VideoMapper() {
    // Created per VideoMapper; AssetMapper's own VideoMapper therefore carries its own
    // SubtitlesMapper.
    subtitlesMapper = new SubtitlesMapper();
  }

  @Override
  protected Video defineFrom(@NonNull NetworkVideo video) {
    final Video video1 = new Video();

    video1.setId(video.getId());
    video1.setCreditsDuration(video.getCreditsDuration());
    video1.setDisplayAspectRatioFrame(video.getDisplayAspectRatioFrame());
    video1.setDisplayAspectRatioImage(video.getDisplayAspectRatioImage());
    video1.setDuration(video.getDuration());
    video1.setHeight(video.getHeight());
    video1.setLanguage(video.getLanguage());
    video1.setLink(video.getLink());

    List<NetworkSubtitles> subtitles = video.getSubtitles();
    // The network subtitle list goes to mapFrom unchecked; only the mapped result is tested for
    // null.
    List<Subtitles> subtitles1 = subtitlesMapper.mapFrom(subtitles);
    // When mapping yields null, setSubtitles is skipped and the Video keeps its default subtitles
    // value; an empty mapped list still produces an empty RealmList.
    if (subtitles1 != null) {
      RealmList<Subtitles> subtitlesList = new RealmList<>();
      subtitlesList.addAll(subtitles1);
      video1.setSubtitles(subtitlesList);
    }
    video1.setType(video.getType());
    video1.setWidth(video.getWidth());

    return video1;
  }

  @Override
  protected NetworkVideo defineTo(@NonNull Video video) {
    throw new UnsupportedOperationException("We don't map from app/Video to network/Video");
  }
}
