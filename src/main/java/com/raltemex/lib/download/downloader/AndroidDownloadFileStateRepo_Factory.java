/*
 * Dagger factory for AndroidDownloadFileStateRepo, which combines ExoPlayer's offline
 * DownloadManager with a DownloadsPauseHelper. Both providers are resolved inside get(), the
 * download manager first, and passed to the repo constructor. Each get() creates a new repo, while
 * the lifetime of the provided objects depends on how their providers are scoped.
 */
package com.raltemex.lib.download.downloader;

import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDownloadFileStateRepo_Factory implements Factory<AndroidDownloadFileStateRepo> {
  /**
   * This is ExoPlayer's com.google.android.exoplayer2.offline.DownloadManager, not the Android
   * system DownloadManager.
   */
  private final Provider<DownloadManager> exoDownloadManagerProvider;

  private final Provider<DownloadsPauseHelper> downloadsPauseHelperProvider;

  public AndroidDownloadFileStateRepo_Factory(
      Provider<DownloadManager> exoDownloadManagerProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider) {
    this.exoDownloadManagerProvider = exoDownloadManagerProvider;
    this.downloadsPauseHelperProvider = downloadsPauseHelperProvider;
  }

  @Override
  public AndroidDownloadFileStateRepo get() {
    return newInstance(exoDownloadManagerProvider.get(), downloadsPauseHelperProvider.get());
  }

  public static AndroidDownloadFileStateRepo_Factory create(
      Provider<DownloadManager> exoDownloadManagerProvider,
      Provider<DownloadsPauseHelper> downloadsPauseHelperProvider) {
    return new AndroidDownloadFileStateRepo_Factory(exoDownloadManagerProvider, downloadsPauseHelperProvider);
  }

  public static AndroidDownloadFileStateRepo newInstance(DownloadManager exoDownloadManager,
      DownloadsPauseHelper downloadsPauseHelper) {
    return new AndroidDownloadFileStateRepo(exoDownloadManager, downloadsPauseHelper);
  }
}
