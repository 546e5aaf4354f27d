/*
 * Creates the SendApi by calling RetrofitServiceModule.searchService with the Retrofit that
 * retrofitProvider supplies. The factory stores only the module and the provider.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.SendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceFFactory implements Factory<SendApi> {
  public final RetrofitServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceFFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendApi get() {
    // The Retrofit is resolved before the module runs, so if building it fails, searchService is
    // never called.
    return provideRemoteServiceF(module, retrofitProvider.get());
  }

  public static RemoteServiceFFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceFFactory(module, retrofitProvider);
  }

  public static SendApi provideRemoteServiceF(RetrofitServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.searchService(retrofit));
  }
}
