/*
 * Produces NetworkPresenter instances for Dagger from three providers: the repository API, the app
 * schedulers and an Android Context. get() resolves all three and passes them, in that order, to
 * newInstance, which calls the presenter constructor. create() is the static way to build the
 * factory around the providers.
 */
package com.raltemex.app.feature.network.ui.mobile;

import android.content.Context;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkPresenterFactory implements Factory<NetworkPresenter> {
  public final Provider<RepositoryApi> repositoryProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<Context> contextProvider;

  public NetworkPresenterFactory(Provider<RepositoryApi> repositoryProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkPresenter get() {
    // Every get() builds a new presenter; which Context it receives depends entirely on the bound
    // Context provider.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), contextProvider.get());
  }

  public static NetworkPresenterFactory create(Provider<RepositoryApi> repositoryProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<Context> contextProvider) {
    return new NetworkPresenterFactory(repositoryProvider, schedulersProvider, contextProvider);
  }

  public static NetworkPresenter newInstance(RepositoryApi repository, AppSchedulers schedulers,
      Context context) {
    return new NetworkPresenter(repository, schedulers, context);
  }
}
