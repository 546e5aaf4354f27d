/*
 * Supplies MediaTrackFactory objects, which need no dependencies. One shared factory instance
 * lives in InstanceHolder, but each get() or newInstance call creates a new MediaTrackFactory.
 */
package com.raltemex.app.feature.cast.lib;

import dagger.internal.Factory;

public final class MediaTrackFactoryFactory implements Factory<MediaTrackFactory> {
  @Override
  public MediaTrackFactory get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final MediaTrackFactoryFactory INSTANCE = new MediaTrackFactoryFactory();

    public static MediaTrackFactoryFactory getInstance() {
      return INSTANCE;
    }
  }

  public static MediaTrackFactoryFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static MediaTrackFactory newInstance() {
    return new MediaTrackFactory();
  }
}
