/*
 * Dagger factory that builds LocalDownloadUpdateActions from a single DownloadsDatabase provider;
 * get resolves the provider and passes the database to newInstance.
 */
package com.raltemex.lib.download.store;

import com.raltemex.lib.download.room.DownloadsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDownloadUpdateActions_Factory implements Factory<LocalDownloadUpdateActions> {
  private final Provider<DownloadsDatabase> downloadsDatabaseProvider;

  public LocalDownloadUpdateActions_Factory(
      Provider<DownloadsDatabase> downloadsDatabaseProvider) {
    this.downloadsDatabaseProvider = downloadsDatabaseProvider;
  }

  /**
   * Resolves the database on every call and keeps nothing, so each call returns a new
   * LocalDownloadUpdateActions.
   */
  @Override
  public LocalDownloadUpdateActions get() {
    return newInstance(downloadsDatabaseProvider.get());
  }

  public static LocalDownloadUpdateActions_Factory create(
      Provider<DownloadsDatabase> downloadsDatabaseProvider) {
    return new LocalDownloadUpdateActions_Factory(downloadsDatabaseProvider);
  }

  public static LocalDownloadUpdateActions newInstance(DownloadsDatabase downloadsDatabase) {
    return new LocalDownloadUpdateActions(downloadsDatabase);
  }
}
