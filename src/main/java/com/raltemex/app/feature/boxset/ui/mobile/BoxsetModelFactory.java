/*
 * Dagger factory that builds a BoxsetPresenter from an Android Context, AppSchedulers and a
 * RepositoryApi. get() resolves all three providers on every call, and newInstance passes the
 * values positionally to the presenter constructor. create() wraps the providers in a new factory.
 */
package com.raltemex.app.feature.boxset.ui.mobile;

import android.content.Context;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoxsetModelFactory implements Factory<BoxsetPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<RepositoryApi> networkProvider;

  public BoxsetModelFactory(Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<RepositoryApi> networkProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public BoxsetPresenter get() {
    // Each call yields a new BoxsetPresenter, since newInstance always runs the constructor. Only
    // the injected dependencies may be shared, depending on how their providers are bound.
    return newInstance(contextProvider.get(), schedulersProvider.get(), networkProvider.get());
  }

  public static BoxsetModelFactory create(Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<RepositoryApi> networkProvider) {
    return new BoxsetModelFactory(contextProvider, schedulersProvider, networkProvider);
  }

  public static BoxsetPresenter newInstance(Context context, AppSchedulers schedulers,
      RepositoryApi network) {
    return new BoxsetPresenter(context, schedulers, network);
  }
}
