/*
 * Dagger factory for DownloadsPauseHelper. Only the Context is resolved when get() runs. The
 * DownloadManager and Downloads providers are passed through unresolved, so the helper itself
 * decides when to obtain those objects and may call get() on them later or repeatedly.
 */
package com.raltemex.lib.download.downloader;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.raltemex.lib.download.client.Downloads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsPauseHelper_Factory implements Factory<DownloadsPauseHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<Downloads> downloadsProvider;

  public DownloadsPauseHelper_Factory(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<Downloads> downloadsProvider) {
    this.contextProvider = contextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadsProvider = downloadsProvider;
  }

  @Override
  public DownloadsPauseHelper get() {
    // Because providers are passed instead of instances, building the helper does not itself
    // create a DownloadManager or a Downloads object.
    return newInstance(contextProvider.get(), downloadManagerProvider, downloadsProvider);
  }

  public static DownloadsPauseHelper_Factory create(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<Downloads> downloadsProvider) {
    return new DownloadsPauseHelper_Factory(contextProvider, downloadManagerProvider, downloadsProvider);
  }

  public static DownloadsPauseHelper newInstance(Context context,
      Provider<DownloadManager> downloadManagerProvider, Provider<Downloads> downloadsProvider) {
    return new DownloadsPauseHelper(context, downloadManagerProvider, downloadsProvider);
  }
}
