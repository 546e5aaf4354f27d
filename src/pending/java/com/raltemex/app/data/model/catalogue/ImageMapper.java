/*
 * Copies a network image's id, orientation, type, dominant colour and link into a new app Image.
 * The mapper holds no state, so one instance can map any number of images. The reverse direction
 * is unsupported: defineTo always throws UnsupportedOperationException.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.model.catalogue.NetworkImage;
import com.raltemex.lib.utils.mapping.Mapper;

public class ImageMapper  extends Mapper<NetworkImage, Image> {

  @Override
  protected Image defineFrom(@NonNull NetworkImage image) {
    final Image image1 = new Image();

    image1.setId(image.getId());
    image1.setOrientation(image.getOrientation());
    image1.setType(image.getType());
    image1.setDominantColor(image.getDominantColor());
    image1.setLink(image.getLink());

    return image1;
  }

  @Override
  protected NetworkImage defineTo(@NonNull Image image) {
    throw new UnsupportedOperationException("We don't map from app/Image to network/Image");
  }
}
