/*
 * Dagger factory for DownloadsRepoApiConnect. get() builds the object from a DownloadsRepoApiImpl
 * and an ApiFactory pulled from their providers, then applies the members injector to the new
 * instance and returns it. Each call yields a new DownloadsRepoApiConnect.
 */
package com.raltemex.lib.download;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadsRepoApiConnect_Factory implements Factory<DownloadsRepoApiConnect> {
  private final MembersInjector<DownloadsRepoApiConnect> downloadsRepoApiConnectMembersInjector;

  private final Provider<DownloadsRepoApiImpl> repoApiProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public DownloadsRepoApiConnect_Factory(
      MembersInjector<DownloadsRepoApiConnect> downloadsRepoApiConnectMembersInjector,
      Provider<DownloadsRepoApiImpl> repoApiProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    assert downloadsRepoApiConnectMembersInjector != null;
    this.downloadsRepoApiConnectMembersInjector = downloadsRepoApiConnectMembersInjector;
    assert repoApiProvider != null;
    this.repoApiProvider = repoApiProvider;
    assert apiFactoryProvider != null;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public DownloadsRepoApiConnect get() {
    // Injected fields are assigned only after the constructor has finished, so code in the
    // constructor sees them as unset.
    return MembersInjectors.injectMembers(
        downloadsRepoApiConnectMembersInjector,
        new DownloadsRepoApiConnect(repoApiProvider.get(), apiFactoryProvider.get()));
  }

  public static Factory<DownloadsRepoApiConnect> create(
      MembersInjector<DownloadsRepoApiConnect> downloadsRepoApiConnectMembersInjector,
      Provider<DownloadsRepoApiImpl> repoApiProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    return new DownloadsRepoApiConnect_Factory(
        downloadsRepoApiConnectMembersInjector, repoApiProvider, apiFactoryProvider);
  }
}
