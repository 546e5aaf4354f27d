/*
 * Creates the CatalogueApi service from a Retrofit by calling RetrofitServiceModule.userService.
 * get() resolves the Retrofit from its provider, and the static provideRemoteServiceC makes the
 * module call and the null check.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.CatalogueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceCFactory implements Factory<CatalogueApi> {
  public final RetrofitServiceModule module;

  /**
   * Supplies the Retrofit the service is created from; which Retrofit that is depends on the
   * binding behind this provider, not on this class.
   */
  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceCFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogueApi get() {
    return provideRemoteServiceC(module, retrofitProvider.get());
  }

  public static RemoteServiceCFactory create(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceCFactory(module, retrofitProvider);
  }

  public static CatalogueApi provideRemoteServiceC(RetrofitServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.userService(retrofit));
  }
}
