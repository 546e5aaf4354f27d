/*
 * Creates RealmDownloadFileStore objects for Dagger from a provider of Realm database
 * configuration.
 */
package com.raltemex.lib.download.store;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmDownloadFileStore_Factory implements Factory<RealmDownloadFileStore> {
  private final Provider<RealmConfiguration> configurationProvider;

  public RealmDownloadFileStore_Factory(Provider<RealmConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RealmDownloadFileStore get() {
    // The configuration is fetched anew on every get(), and each call constructs a separate store
    // around it; the factory keeps no store of its own.
    return newInstance(configurationProvider.get());
  }

  public static RealmDownloadFileStore_Factory create(
      Provider<RealmConfiguration> configurationProvider) {
    return new RealmDownloadFileStore_Factory(configurationProvider);
  }

  public static RealmDownloadFileStore newInstance(RealmConfiguration configuration) {
    return new RealmDownloadFileStore(configuration);
  }
}
