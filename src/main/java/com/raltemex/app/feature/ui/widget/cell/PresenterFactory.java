/*
 * Builds AssetRepository objects from three providers held in final fields. Each get call asks
 * every provider for a value, in the order schedulers, api, cache, and passes the three values to
 * newInstance, which hands them to the AssetRepository constructor in the same order. create is a
 * static wrapper around the constructor.
 */
package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<AssetRepository> {
  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<RepositoryApi> apiProvider;

  public final Provider<AssetCache> helperProvider;

  public PresenterFactory(Provider<AppSchedulers> schedulersProvider,
      Provider<RepositoryApi> apiProvider, Provider<AssetCache> helperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AssetRepository get() {
    // Nothing is cached here, so two get calls give two repositories, each built from whatever the
    // providers return at that moment.
    return newInstance(schedulersProvider.get(), apiProvider.get(), helperProvider.get());
  }

  public static PresenterFactory create(Provider<AppSchedulers> schedulersProvider,
      Provider<RepositoryApi> apiProvider, Provider<AssetCache> helperProvider) {
    return new PresenterFactory(schedulersProvider, apiProvider, helperProvider);
  }

  public static AssetRepository newInstance(AppSchedulers schedulers,
      RepositoryApi api, AssetCache helper) {
    return new AssetRepository(schedulers, api, helper);
  }
}
