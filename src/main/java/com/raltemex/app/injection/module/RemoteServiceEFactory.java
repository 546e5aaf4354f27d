/*
 * Creates the DrmLicenseApi from a Retrofit through RetrofitServiceModule.profileService. get()
 * resolves the Retrofit, and provideRemoteServiceE makes the module call.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.DrmLicenseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceEFactory implements Factory<DrmLicenseApi> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceEFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DrmLicenseApi get() {
    return provideRemoteServiceE(module, retrofitProvider.get());
  }

  public static RemoteServiceEFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceEFactory(module, retrofitProvider);
  }

  public static DrmLicenseApi provideRemoteServiceE(RetrofitServiceModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when profileService returns null, so
    // DrmLicenseApi consumers never receive null.
    return Preconditions.checkNotNullFromProvides(module.profileService(retrofit));
  }
}
