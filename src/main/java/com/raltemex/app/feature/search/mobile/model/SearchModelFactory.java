/*
 * Builds SearchDataProvider objects for Dagger from providers of an Android Context, the
 * repository API and the app schedulers. get() resolves all three and hands them to newInstance,
 * which holds the only constructor call, so each get() yields a new SearchDataProvider.
 */
package com.raltemex.app.feature.search.mobile.model;

import android.content.Context;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModelFactory implements Factory<SearchDataProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<RepositoryApi> apiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public SearchModelFactory(Provider<Context> contextProvider,
      Provider<RepositoryApi> apiProvider, Provider<AppSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchDataProvider get() {
    // Resolves the three providers in the order the constructor expects them: context, api,
    // schedulers.
    return newInstance(contextProvider.get(), apiProvider.get(), schedulersProvider.get());
  }

  public static SearchModelFactory create(Provider<Context> contextProvider,
      Provider<RepositoryApi> apiProvider, Provider<AppSchedulers> schedulersProvider) {
    return new SearchModelFactory(contextProvider, apiProvider, schedulersProvider);
  }

  /**
   * Usable without any providers when the context, API and schedulers are already available.
   */
  public static SearchDataProvider newInstance(Context context, RepositoryApi api,
      AppSchedulers schedulers) {
    return new SearchDataProvider(context, api, schedulers);
  }
}
