/*
 * Dagger factory that builds a new AssetLoader around a RepositoryApi: get resolves the provider
 * on each call and passes the result to newInstance.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import com.raltemex.lib.repository.network.api.RepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkRepositoryFactory implements Factory<AssetLoader> {
  public final Provider<RepositoryApi> repositoryProvider;

  public NetworkRepositoryFactory(Provider<RepositoryApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetLoader get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get runs.
   */
  public static NetworkRepositoryFactory create(Provider<RepositoryApi> repositoryProvider) {
    return new NetworkRepositoryFactory(repositoryProvider);
  }

  public static AssetLoader newInstance(RepositoryApi repository) {
    return new AssetLoader(repository);
  }
}
