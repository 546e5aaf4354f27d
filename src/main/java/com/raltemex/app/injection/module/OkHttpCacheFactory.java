/*
 * Wires a Context into NetworkModule.createHttpCache to get the HTTP cache. get() resolves the
 * Context, and the static provideOkHttpCache holds the module call and the null check, so it can
 * be used with a Context the caller already has.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces okhttp3.Cache from a Context through module.createHttpCache. OkHttpClientFactory takes the
 * same type as its first input.
 */
public final class OkHttpCacheFactory implements Factory<okhttp3.Cache> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public OkHttpCacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public okhttp3.Cache get() {
    // The factory keeps no Cache, so every get() resolves a Context and calls createHttpCache
    // again.
    return provideOkHttpCache(module, contextProvider.get());
  }

  public static OkHttpCacheFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new OkHttpCacheFactory(module, contextProvider);
  }

  public static okhttp3.Cache provideOkHttpCache(NetworkModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.createHttpCache(context));
  }
}
