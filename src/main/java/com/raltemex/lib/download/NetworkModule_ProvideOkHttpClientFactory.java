/*
 * Dagger factory that gets the OkHttpClient from a NetworkModule instance. get() delegates to the
 * static provideOkHttpClient, which calls the module on every invocation and rejects a null
 * result.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null client is ever injected.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
