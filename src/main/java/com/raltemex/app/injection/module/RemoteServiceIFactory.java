/*
 * Creates the CatalogueApi2 service through RetrofitServiceModule.watchlistService from the
 * Retrofit that retrofitProvider yields. The static provideRemoteServiceI can be called directly
 * with a Retrofit the caller already has.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.CatalogueApi2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceIFactory implements Factory<CatalogueApi2> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceIFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogueApi2 get() {
    // Each call resolves a Retrofit and makes a new module call, because the factory caches
    // nothing.
    return provideRemoteServiceI(module, retrofitProvider.get());
  }

  public static RemoteServiceIFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceIFactory(module, retrofitProvider);
  }

  public static CatalogueApi2 provideRemoteServiceI(RetrofitServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.watchlistService(retrofit));
  }
}
