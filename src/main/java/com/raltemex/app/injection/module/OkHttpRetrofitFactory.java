/*
 * Builds a Retrofit from a Retrofit.Builder and ApiUrls through
 * NetworkModule.createSecureRetrofit. It takes the same two inputs as RetrofitFactory and
 * RetrofitVariantBFactory, and the three differ only in which module method they call.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.client.ApiUrls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OkHttpRetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<ApiUrls> clientProvider;

  public OkHttpRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApiUrls> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the ApiUrls, which matches the argument order of the static
    // method, and both are resolved before the module runs.
    return provideRetrofitVariantA(module, builderProvider.get(), clientProvider.get());
  }

  public static OkHttpRetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApiUrls> clientProvider) {
    return new OkHttpRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideRetrofitVariantA(NetworkModule module, Retrofit.Builder builder, ApiUrls client) {
    return Preconditions.checkNotNullFromProvides(module.createSecureRetrofit(builder, client));
  }
}
