/*
 * Builds DownloadsUserApi from a DownloadsRepoApiImpl and a UserSessionStore. Each get() resolves
 * both Providers and constructs a new DownloadsUserApi.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsUserApi_Factory implements Factory<DownloadsUserApi> {
  /**
   * Asks for the concrete DownloadsRepoApiImpl type rather than an interface, so the binding
   * supplied by DownloadsRepoApiImpl_Factory satisfies it.
   */
  private final Provider<DownloadsRepoApiImpl> repoApiProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  public DownloadsUserApi_Factory(Provider<DownloadsRepoApiImpl> repoApiProvider,
      Provider<UserSessionStore> userSessionStoreProvider) {
    this.repoApiProvider = repoApiProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  public static DownloadsUserApi_Factory create(
      Provider<DownloadsRepoApiImpl> repoApiProvider,
      Provider<UserSessionStore> userSessionStoreProvider) {
    return new DownloadsUserApi_Factory(repoApiProvider, userSessionStoreProvider);
  }

  public static DownloadsUserApi newInstance(DownloadsRepoApiImpl repoApi,
      UserSessionStore userSessionStore) {
    return new DownloadsUserApi(repoApi, userSessionStore);
  }

  @Override
  public DownloadsUserApi get() {
    return newInstance(repoApiProvider.get(), userSessionStoreProvider.get());
  }
}
