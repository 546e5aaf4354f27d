/*
 * Lets Dagger supply LazyLoadEpisodesModel.LazyEpisodesModelFactory objects. get pulls a
 * RepositoryApi and an AppSchedulers from the two providers held since construction and hands them
 * to newInstance, which calls the factory's constructor.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodes;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * @see LazyLoadEpisodesModel.LazyEpisodesModelFactory
 */
public final class EpisodesPresenterFactory implements
    Factory<LazyLoadEpisodesModel.LazyEpisodesModelFactory> {

  public final Provider<RepositoryApi> apiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public EpisodesPresenterFactory(Provider<RepositoryApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LazyLoadEpisodesModel.LazyEpisodesModelFactory get() {
    // Both providers are asked on every call, and a new factory object is returned each time, so
    // repeated get calls never return the same instance.
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }

  public static EpisodesPresenterFactory create(Provider<RepositoryApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new EpisodesPresenterFactory(apiProvider, schedulersProvider);
  }

  public static LazyLoadEpisodesModel.LazyEpisodesModelFactory newInstance(RepositoryApi api,
      AppSchedulers schedulers) {
    return new LazyLoadEpisodesModel.LazyEpisodesModelFactory(api, schedulers);
  }
}
