/*
 * Dagger factory for GridTabPagingSource.GridTabDataSourceFactory. get() fetches a Context and a
 * RepositoryApi from the providers and passes them to newInstance, which calls the constructor.
 * Nothing is cached, so each get() returns a new instance, and create() only wraps the providers.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import android.content.Context;

import com.raltemex.lib.repository.network.api.RepositoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConfigFactory implements Factory<GridTabPagingSource.GridTabDataSourceFactory> {
  public final Provider<Context> contextProvider;

  public final Provider<RepositoryApi> apiProvider;

  public NetworkConfigFactory(Provider<Context> contextProvider, Provider<RepositoryApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GridTabPagingSource.GridTabDataSourceFactory get() {
    // The Context and the API are resolved on each call, not when the factory is built.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static NetworkConfigFactory create(Provider<Context> contextProvider,
      Provider<RepositoryApi> apiProvider) {
    return new NetworkConfigFactory(contextProvider, apiProvider);
  }

  public static GridTabPagingSource.GridTabDataSourceFactory newInstance(Context context,
      RepositoryApi repositoryApi) {
    return new GridTabPagingSource.GridTabDataSourceFactory(context, repositoryApi);
  }
}
