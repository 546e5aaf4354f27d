/*
 * Provides Glide's ModelLoaderFactory from GlideUrl to InputStream, built by
 * AppModule.provideGlideImageLoader from an OkHttpClient, with get() resolving the client and the
 * static method making the call.
 */
package com.raltemex.app.injection.module;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class GlideModelLoaderFactory
    implements Factory<com.bumptech.glide.load.model.ModelLoaderFactory<GlideUrl, InputStream>> {
  @Override
  public com.bumptech.glide.load.model.ModelLoaderFactory<GlideUrl, InputStream> get() {
    // The OkHttpClient is resolved from its provider on each call, and that type is the one
    // OkHttpClientFactory builds from nine inputs.
    return provideGlideModelLoader(module, client.get());
  }

  private final AppModule module;

  private final Provider<OkHttpClient> client;

  public GlideModelLoaderFactory(AppModule module, Provider<OkHttpClient> client) {
    this.module = module;
    this.client = client;
  }

  public static com.bumptech.glide.load.model.ModelLoaderFactory<GlideUrl, InputStream> provideGlideModelLoader(AppModule module,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(module.provideGlideImageLoader(client));
  }

}
