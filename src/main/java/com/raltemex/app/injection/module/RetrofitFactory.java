/*
 * Builds a Retrofit from the Retrofit.Builder and the ApiUrls through
 * NetworkModule.createGenericRetrofit. It mirrors OkHttpRetrofitFactory and
 * RetrofitVariantBFactory, which take the same two inputs but call createSecureRetrofit and
 * createLogRetrofit.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.client.ApiUrls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<ApiUrls> clientProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApiUrls> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves a builder and ApiUrls and asks the module for a Retrofit, and nothing is
    // held between calls.
    return provideRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule module, Retrofit.Builder builder, ApiUrls client) {
    return Preconditions.checkNotNullFromProvides(module.createGenericRetrofit(builder, client));
  }

  public static RetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApiUrls> clientProvider) {
    return new RetrofitFactory(module, builderProvider, clientProvider);
  }
}
