/*
 * Combines the OkHttpClient and Moshi into a Retrofit.Builder through
 * NetworkModule.createRetrofitBuilder. The builder is the shared input of RetrofitFactory,
 * OkHttpRetrofitFactory and RetrofitVariantBFactory, each of which turns it into a Retrofit
 * together with ApiUrls.
 */
package com.raltemex.app.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Moshi> moshiProvider;

  public RetrofitBuilderFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The OkHttpClient is resolved before Moshi, and both are resolved before the module runs, so
    // if the client fails, no Moshi is requested.
    return provideRetrofitBuilder(module, clientProvider.get(), moshiProvider.get());
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new RetrofitBuilderFactory(module, clientProvider, moshiProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module,
      OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.createRetrofitBuilder(client, moshi));
  }
}
