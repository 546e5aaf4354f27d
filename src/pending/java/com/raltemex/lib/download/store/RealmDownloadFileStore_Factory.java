package com.raltemex.lib.download.store;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.a.a_2;

/**
 * Each get() reads the RealmConfiguration from its provider again and creates a new
 * RealmDownloadFileStore with it, so no store is kept here.
 */
public final class RealmDownloadFileStore_Factory implements Factory<RealmDownloadFileStore> {
  private final a_2<RealmConfiguration> configurationProvider;

  public RealmDownloadFileStore_Factory(a_2<RealmConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RealmDownloadFileStore get() {
    return newInstance(configurationProvider.get());
  }

  public static RealmDownloadFileStore_Factory create(
      a_2<RealmConfiguration> configurationProvider) {
    return new RealmDownloadFileStore_Factory(configurationProvider);
  }

  public static RealmDownloadFileStore newInstance(RealmConfiguration configuration) {
    return new RealmDownloadFileStore(configuration);
  }
}
