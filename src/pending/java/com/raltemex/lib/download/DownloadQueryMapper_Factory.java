/*
 * Dagger factory for DownloadQueryMapper: create returns one shared stateless factory, while each
 * get() builds a new mapper.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DownloadQueryMapper_Factory
    implements Factory<DownloadQueryMapper> {
  private static final DownloadQueryMapper_Factory INSTANCE =
      new DownloadQueryMapper_Factory();

  @Override
  public DownloadQueryMapper get() {
    return new DownloadQueryMapper();
  }

  public static Factory<DownloadQueryMapper> create() {
    return INSTANCE;
  }
}
