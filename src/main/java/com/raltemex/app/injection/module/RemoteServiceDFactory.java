/*
 * Creates the DownloadApi service by passing a Retrofit to RetrofitServiceModule.paymentService.
 * The static provideRemoteServiceD holds the module call, so it can be used with an already
 * resolved Retrofit.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.DownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceDFactory implements Factory<DownloadApi> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceDFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadApi get() {
    // Asks retrofitProvider for a Retrofit on every call and keeps no DownloadApi between calls.
    return provideRemoteServiceD(module, retrofitProvider.get());
  }

  public static RemoteServiceDFactory create(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceDFactory(module, retrofitProvider);
  }

  public static DownloadApi provideRemoteServiceD(RetrofitServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.paymentService(retrofit));
  }
}
