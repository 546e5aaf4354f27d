/*
 * Supplies ImageMapper instances with no dependencies; create always returns the shared static
 * factory, while get, provideInstance and newImageMapper each construct a new ImageMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class ImageMapper_Factory implements Factory<ImageMapper> {
  private static final ImageMapper_Factory INSTANCE = new ImageMapper_Factory();

  @Override
  public ImageMapper get() {
    return provideInstance();
  }

  public static ImageMapper provideInstance() {
    return new ImageMapper();
  }

  public static ImageMapper_Factory create() {
    return INSTANCE;
  }

  public static ImageMapper newImageMapper() {
    return new ImageMapper();
  }
}
