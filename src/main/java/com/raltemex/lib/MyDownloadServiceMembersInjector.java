/*
 * Fills the two injected fields of an existing MyDownloadService. injectMembers takes one value
 * from each provider and hands it to the matching static setter, which writes the field directly.
 * The static setters can also be called on their own with a ready value, which skips the
 * providers.
 */
package com.raltemex.lib;

import com.raltemex.lib.download.DownloadNotificationManager;
import com.raltemex.lib.download.downloader.DownloadsPauseHelper;

import javax.inject.Provider;

public final class MyDownloadServiceMembersInjector implements dagger.MembersInjector<MyDownloadService> {
  public final Provider<DownloadsPauseHelper> pauseHelperProvider;
  public final Provider<DownloadNotificationManager> notificationManagerProvider;

  public MyDownloadServiceMembersInjector(Provider<DownloadsPauseHelper> pauseHelperProvider,
      Provider<DownloadNotificationManager> notificationManagerProvider) {
    this.pauseHelperProvider = pauseHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(MyDownloadService instance) {
    // Each injection calls get() once on each provider, and the pause helper is set before the
    // notification manager.
    injectPauseHelper(instance, pauseHelperProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectPauseHelper(MyDownloadService instance, DownloadsPauseHelper pauseHelper) {
    instance.downloadsPauseHelper = pauseHelper;
  }

  public static void injectNotificationManager(
      MyDownloadService instance, DownloadNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
