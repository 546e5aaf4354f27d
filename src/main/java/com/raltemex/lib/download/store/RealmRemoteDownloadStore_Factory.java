/*
 * Dagger factory that builds RealmRemoteDownloadStore from a DownloadsDatabase provider: it stores
 * the provider, resolves it in get and constructs the store through newInstance.
 */
package com.raltemex.lib.download.store;

import com.raltemex.lib.download.room.DownloadsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmRemoteDownloadStore_Factory implements Factory<RealmRemoteDownloadStore> {
  private final Provider<DownloadsDatabase> downloadsDatabaseProvider;

  public RealmRemoteDownloadStore_Factory(
      Provider<DownloadsDatabase> downloadsDatabaseProvider) {
    this.downloadsDatabaseProvider = downloadsDatabaseProvider;
  }

  @Override
  public RealmRemoteDownloadStore get() {
    // No caching here: every call makes a new store around the database the provider returns.
    return newInstance(downloadsDatabaseProvider.get());
  }

  public static RealmRemoteDownloadStore_Factory create(
      Provider<DownloadsDatabase> downloadsDatabaseProvider) {
    return new RealmRemoteDownloadStore_Factory(downloadsDatabaseProvider);
  }

  public static RealmRemoteDownloadStore newInstance(DownloadsDatabase downloadsDatabase) {
    return new RealmRemoteDownloadStore(downloadsDatabase);
  }
}
