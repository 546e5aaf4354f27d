package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DownloadNotificationMapper_Factory
    implements Factory<DownloadNotificationMapper> {
  /**
   * The factory keeps no state, so one shared instance is enough. get() still returns a new mapper
   * on every call.
   */
  private static final DownloadNotificationMapper_Factory INSTANCE =
      new DownloadNotificationMapper_Factory();

  @Override
  public DownloadNotificationMapper get() {
    return new DownloadNotificationMapper();
  }

  public static Factory<DownloadNotificationMapper> create() {
    return INSTANCE;
  }

  public static DownloadNotificationMapper newDownloadNotificationMapper() {
    return new DownloadNotificationMapper();
  }
}
