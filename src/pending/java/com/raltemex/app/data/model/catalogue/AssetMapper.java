/*
 * Converts a network catalogue asset into the app's Asset model, in one direction only. defineFrom
 * copies the plain fields, hands the image list to an ImageMapper and the video list to a
 * VideoMapper (which in turn maps each video's subtitles), and runs the season and TV series
 * through this same mapper. defineTo always throws, so only network-to-app conversion works.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.model.catalogue.NetworkAsset;
import com.raltemex.lib.repository.network.model.catalogue.NetworkVideo;
import com.raltemex.lib.utils.mapping.Mapper;

import io.realm.RealmList;

import java.util.List;

public class AssetMapper extends Mapper<NetworkAsset, Asset> {

  /**
   * Each AssetMapper builds its own child mappers in the constructor, so they are never shared
   * between AssetMapper instances.
   */
  private final VideoMapper videoMapper;
  private final ImageMapper imageMapper;

  public AssetMapper() {
    videoMapper = new VideoMapper();
    imageMapper = new ImageMapper();
  }

  @Override
  protected Asset defineFrom(@NonNull NetworkAsset asset) {
    final Asset asset1 = new Asset();

    asset1.setDescription(asset.getDescription());
    asset1.setId(asset.getId());
    // When the mapped image list is null, the Asset gets null images rather than an empty
    // RealmList; otherwise the list is copied into a RealmList through an array.
    List<Image> images = imageMapper.mapFrom(asset.getImages());
    asset1.setImages(images != null ? new RealmList<>(images.toArray(new Image[images.size()]))
        : null);
    asset1.setNumber(asset.getNumber());
    // Season and series go back through this mapper, so nested assets get the same field, image
    // and video handling.
    asset1.setSeason(mapFrom(asset.getSeason()));
    asset1.setTitle(asset.getTitle());
    asset1.setTvSeries(mapFrom(asset.getTvSeries()));
    asset1.setType(asset.getType());

    List<NetworkVideo> videos = asset.getVideos();
    // With no network video list, setVideos is never called and the Asset keeps its default videos
    // value.
    if (videos != null) {
      RealmList<Video> videoList = new RealmList<>();
      videoList.addAll(videoMapper.mapFrom(videos));
      asset1.setVideos(videoList);
    }

    return asset1;
  }

  @Override
  protected NetworkAsset defineTo(@NonNull Asset asset) {
    throw new UnsupportedOperationException("We don't map from app/Asset to network/Asset");
  }
}
