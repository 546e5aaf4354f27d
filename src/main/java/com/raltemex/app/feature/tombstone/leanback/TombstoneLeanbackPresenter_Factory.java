/*
 * Builds TombstoneViewModel instances for the dependency graph. get fetches a RepositoryApi and an
 * AppSchedulers from the two providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.raltemex.app.feature.tombstone.leanback;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TombstoneLeanbackPresenter_Factory implements Factory<TombstoneViewModel> {
  public final Provider<RepositoryApi> apiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public TombstoneLeanbackPresenter_Factory(Provider<RepositoryApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TombstoneViewModel get() {
    // Each call asks both providers again, api before schedulers, and constructs a new
    // TombstoneViewModel.
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }

  public static TombstoneLeanbackPresenter_Factory create(Provider<RepositoryApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new TombstoneLeanbackPresenter_Factory(apiProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * the providers.
   */
  public static TombstoneViewModel newInstance(RepositoryApi api, AppSchedulers schedulers) {
    return new TombstoneViewModel(api, schedulers);
  }
}
