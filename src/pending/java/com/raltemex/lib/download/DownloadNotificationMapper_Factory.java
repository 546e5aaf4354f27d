package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DownloadNotificationMapper_Factory
    implements Factory<DownloadNotificationMapper> {
  /**
   * The factory keeps no state, so one shared instance is enough. get() returns the mapper, a
   * Kotlin object, so every call gives the same instance.
   */
  private static final DownloadNotificationMapper_Factory INSTANCE =
      new DownloadNotificationMapper_Factory();

  @Override
  public DownloadNotificationMapper get() {
    return DownloadNotificationMapper.INSTANCE;
  }

  public static Factory<DownloadNotificationMapper> create() {
    return INSTANCE;
  }

  public static DownloadNotificationMapper newDownloadNotificationMapper() {
    return DownloadNotificationMapper.INSTANCE;
  }
}
