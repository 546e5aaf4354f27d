/*
 * Supplies ImagesMapper instances with no dependencies, used by both AssetMapper and
 * NetworkMapper; create returns one shared factory, and every get builds a new ImagesMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class ImagesMapper_Factory implements Factory<ImagesMapper> {
  private static final ImagesMapper_Factory INSTANCE = new ImagesMapper_Factory();

  @Override
  public ImagesMapper get() {
    return provideInstance();
  }

  public static ImagesMapper provideInstance() {
    return new ImagesMapper();
  }

  public static ImagesMapper_Factory create() {
    return INSTANCE;
  }

  public static ImagesMapper newImagesMapper() {
    return new ImagesMapper();
  }
}
