package com.raltemex.lib.download;

import a.a.c_2;

public final class DownloadQueryMapper_Factory
    implements c_2<DownloadQueryMapper> {
  /**
   * A stateless shared factory; each get() returns a fresh DownloadQueryMapper.
   */
  private static final DownloadQueryMapper_Factory INSTANCE =
      new DownloadQueryMapper_Factory();

  @Override
  public DownloadQueryMapper get() {
    return new DownloadQueryMapper();
  }

  public static c_2<DownloadQueryMapper> create() {
    return INSTANCE;
  }
}
