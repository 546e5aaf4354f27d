/*
 * Creates the GovernorApi service from a Retrofit through RetrofitServiceModule.contentService.
 * Resolving the provider happens in get(), and the module call happens in provideRemoteServiceK.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.GovernorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceKFactory implements Factory<GovernorApi> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceKFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GovernorApi get() {
    // The Retrofit is requested again on each call, and if that request fails, contentService does
    // not run.
    return provideRemoteServiceK(module, retrofitProvider.get());
  }

  public static RemoteServiceKFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceKFactory(module, retrofitProvider);
  }

  public static GovernorApi provideRemoteServiceK(RetrofitServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.contentService(retrofit));
  }
}
