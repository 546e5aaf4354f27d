/*
 * Provides DeepLinkParser objects for Dagger. The factory has no dependencies, so create() returns
 * one shared factory, while get() still builds a new parser on each call.
 */
package com.raltemex.app.data;

import dagger.internal.Factory;

public final class DataSourceFactory implements Factory<DeepLinkParser> {
  @Override
  public DeepLinkParser get() {
    return newInstance();
  }

  public static DataSourceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DeepLinkParser newInstance() {
    return new DeepLinkParser();
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialised, which happens on the first call
   * to create().
   */
  public static final class InstanceHolder {
    public static final DataSourceFactory INSTANCE = new DataSourceFactory();

    public static DataSourceFactory getInstance() {
      return INSTANCE;
    }
  }
}
