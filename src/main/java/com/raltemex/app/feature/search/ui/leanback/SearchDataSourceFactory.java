/*
 * Dagger factory for SearchPagingSource.SearchPagingSourceFactory, which needs a RepositoryApi and
 * AppSchedulers. SearchLeanbackPresenterFactory asks for this same type through its dataSource
 * provider.
 */
package com.raltemex.app.feature.search.ui.leanback;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new SearchPagingSource.SearchPagingSourceFactory on each get() from the repository API and
 * the schedulers. No instance is kept here.
 */
public final class SearchDataSourceFactory implements Factory<SearchPagingSource.SearchPagingSourceFactory> {
  public final Provider<RepositoryApi> repository;

  public final Provider<AppSchedulers> schedulers;

  public SearchDataSourceFactory(
      Provider<RepositoryApi> repository, Provider<AppSchedulers> schedulers) {
    this.repository = repository;
    this.schedulers = schedulers;
  }

  @Override
  public SearchPagingSource.SearchPagingSourceFactory get() {
    // The providers are resolved only here, on each call, and not when the factory is constructed.
    return newInstance(repository.get(), schedulers.get());
  }

  public static SearchDataSourceFactory create(
      Provider<RepositoryApi> repository, Provider<AppSchedulers> schedulers) {
    return new SearchDataSourceFactory(repository, schedulers);
  }

  public static SearchPagingSource.SearchPagingSourceFactory newInstance(RepositoryApi repository, AppSchedulers schedulers) {
    // Static entry for callers that already hold the repository and schedulers; get() also goes
    // through it, so both paths build the object the same way.
    return new SearchPagingSource.SearchPagingSourceFactory(repository, schedulers);
  }
}
