/*
 * Builds a Retrofit through NetworkModule.createLogRetrofit from the Retrofit.Builder and ApiUrls.
 * Its inputs match RetrofitFactory and OkHttpRetrofitFactory, so the module method is the only
 * difference among the three.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.client.ApiUrls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitVariantBFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<ApiUrls> clientProvider;

  public RetrofitVariantBFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApiUrls> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the builder and then the ApiUrls, and passes both to the static method.
    return provideRetrofitVariantB(module, builderProvider.get(), clientProvider.get());
  }

  public static RetrofitVariantBFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApiUrls> clientProvider) {
    return new RetrofitVariantBFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideRetrofitVariantB(NetworkModule module, Retrofit.Builder builder, ApiUrls client) {
    // A null from createLogRetrofit raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createLogRetrofit(builder, client));
  }
}
