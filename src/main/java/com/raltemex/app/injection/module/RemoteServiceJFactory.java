/*
 * Creates the SignInApi from a Retrofit by calling RetrofitServiceModule.episodesService. get()
 * supplies the Retrofit, and the static provideRemoteServiceJ makes the call and the null check.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.SignInApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceJFactory implements Factory<SignInApi> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceJFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignInApi get() {
    return provideRemoteServiceJ(module, retrofitProvider.get());
  }

  public static RemoteServiceJFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceJFactory(module, retrofitProvider);
  }

  public static SignInApi provideRemoteServiceJ(RetrofitServiceModule module, Retrofit retrofit) {
    // A NullPointerException is thrown if episodesService returns null, so no SignInApi consumer
    // sees null.
    return Preconditions.checkNotNullFromProvides(module.episodesService(retrofit));
  }
}
