/*
 * Dagger factory that builds a new CommonLocalDownloadMapper on each get() from whatever
 * DownloadNotificationMapper its provider returns at that moment.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonLocalDownloadMapper_Factory
    implements Factory<CommonLocalDownloadMapper> {
  private final Provider<DownloadNotificationMapper> notificationMapperProvider;

  public CommonLocalDownloadMapper_Factory(
      Provider<DownloadNotificationMapper> notificationMapperProvider) {
    assert notificationMapperProvider != null;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public CommonLocalDownloadMapper get() {
    return new CommonLocalDownloadMapper(notificationMapperProvider.get());
  }

  public static Factory<CommonLocalDownloadMapper> create(
      Provider<DownloadNotificationMapper> notificationMapperProvider) {
    return new CommonLocalDownloadMapper_Factory(notificationMapperProvider);
  }

  /**
   * Takes Object and casts it, so an argument that is not a DownloadNotificationMapper fails with
   * ClassCastException here, while null passes the cast.
   */
  public static CommonLocalDownloadMapper newCommonLocalDownloadMapper(
      Object onlyConstructor) {
    return new CommonLocalDownloadMapper(
        (DownloadNotificationMapper) onlyConstructor);
  }
}
