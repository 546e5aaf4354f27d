package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.a.a_2;

public final class CommonLocalDownloadMapper_Factory
    implements Factory<CommonLocalDownloadMapper> {
  private final a_2<DownloadNotificationMapper> notificationMapperProvider;

  public CommonLocalDownloadMapper_Factory(
      a_2<DownloadNotificationMapper> notificationMapperProvider) {
    assert notificationMapperProvider != null;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public CommonLocalDownloadMapper get() {
    // Each call builds a new mapper with a value fetched from notificationMapperProvider.
    return new CommonLocalDownloadMapper(notificationMapperProvider.get());
  }

  public static Factory<CommonLocalDownloadMapper> create(
      a_2<DownloadNotificationMapper> notificationMapperProvider) {
    return new CommonLocalDownloadMapper_Factory(notificationMapperProvider);
  }

  /**
   * The parameter is cast unchecked. Anything other than a DownloadNotificationMapper or null
   * throws ClassCastException.
   */
  public static CommonLocalDownloadMapper newCommonLocalDownloadMapper(
      Object onlyConstructor) {
    return new CommonLocalDownloadMapper(
        (DownloadNotificationMapper) onlyConstructor);
  }
}
