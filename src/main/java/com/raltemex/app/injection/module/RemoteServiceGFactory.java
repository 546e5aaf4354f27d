/*
 * Creates the AuthApi from a Retrofit through RetrofitServiceModule.settingsService. create() and
 * the public constructor build the same factory, and get() does no work until a caller asks for an
 * AuthApi.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceGFactory implements Factory<AuthApi> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceGFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideRemoteServiceG(module, retrofitProvider.get());
  }

  public static RemoteServiceGFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceGFactory(module, retrofitProvider);
  }

  public static AuthApi provideRemoteServiceG(RetrofitServiceModule module, Retrofit retrofit) {
    // A null from settingsService is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(module.settingsService(retrofit));
  }
}
