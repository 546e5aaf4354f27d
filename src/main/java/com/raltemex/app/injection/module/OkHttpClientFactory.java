/*
 * Assembles the OkHttpClient by gathering cache, context, session, info, device, Moshi, settings,
 * ApiUrls and event-listener inputs and handing them to NetworkModule.createOkHttpClient in one
 * call. The OkHttpClient type it produces is the input that RetrofitBuilderFactory and
 * GlideModelLoaderFactory take.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.analytics.OkHttpEventListener;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from nine resolved inputs plus the module. Nothing is cached, so each
 * get() resolves all nine providers before calling the module. The okhttp3.Cache input has the same
 * type that OkHttpCacheFactory supplies from createHttpCache(context).
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  /**
   * Despite its name, this provider yields the okhttp3.Cache, not a builder, and it becomes the
   * first argument to createOkHttpClient.
   */
  public final Provider<okhttp3.Cache> okHttpClientBuilderProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Yields the InfoProvider type that InfoProviderFactory binds from a DefaultInfoProvider.
   */
  public final Provider<InfoProvider> infoProviderProvider;

  public final Provider<DeviceConfiguration> deviceConfigurationProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<AdvancedSettings> advancedSettingsProvider;

  /**
   * Yields the ApiUrls, which is passed to the module as its eighth argument under the name
   * client.
   */
  public final Provider<ApiUrls> clientProvider;

  /**
   * Yields an OkHttpEventListener.Factory, which is the last argument to createOkHttpClient.
   */
  public final Provider<OkHttpEventListener.Factory> analyticsBuilderProvider;

  /**
   * Stores the nine providers without calling any of them, so building the factory resolves
   * nothing until get() runs.
   */
  public OkHttpClientFactory(
      NetworkModule module,
      Provider<okhttp3.Cache> okHttpClientBuilderProvider,
      Provider<Context> contextProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<InfoProvider> infoProviderProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<Moshi> moshiProvider,
      Provider<AdvancedSettings> advancedSettingsProvider,
      Provider<ApiUrls> clientProvider,
      Provider<OkHttpEventListener.Factory> analyticsBuilderProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.contextProvider = contextProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.infoProviderProvider = infoProviderProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.moshiProvider = moshiProvider;
    this.advancedSettingsProvider = advancedSettingsProvider;
    this.clientProvider = clientProvider;
    this.analyticsBuilderProvider = analyticsBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so providers run in declaration order: okhttp3.Cache,
    // Context, UserSessionStore, InfoProvider, DeviceConfiguration, Moshi, AdvancedSettings,
    // ApiUrls, then the event listener builder. A provider that fails stops the later ones from
    // being resolved.
    return provideOkHttpClient(module, okHttpClientBuilderProvider.get(), contextProvider.get(), userSessionStoreProvider.get(), infoProviderProvider.get(), deviceConfigurationProvider.get(), moshiProvider.get(), advancedSettingsProvider.get(), clientProvider.get(), analyticsBuilderProvider.get());
  }

  /**
   * Each of the nine providers has a distinct type argument, so passing them in the wrong order
   * fails to compile instead of wiring the wrong input.
   */
  public static OkHttpClientFactory create(NetworkModule module,
      Provider<okhttp3.Cache> okHttpClientBuilderProvider,
      Provider<Context> contextProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<InfoProvider> infoProviderProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<Moshi> moshiProvider,
      Provider<AdvancedSettings> advancedSettingsProvider,
      Provider<ApiUrls> clientProvider,
      Provider<OkHttpEventListener.Factory> analyticsBuilderProvider) {
    return new OkHttpClientFactory(module, okHttpClientBuilderProvider, contextProvider, userSessionStoreProvider, infoProviderProvider, deviceConfigurationProvider, moshiProvider, advancedSettingsProvider, clientProvider, analyticsBuilderProvider);
  }

  /**
   * Forwards its nine values to createOkHttpClient in the same order, then rejects a null client
   * with a NullPointerException. Callers that already hold resolved values can call it directly
   * and skip the providers.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module, okhttp3.Cache okHttpClientBuilder,
      Context context, UserSessionStore userSessionStore, InfoProvider infoProvider,
      DeviceConfiguration deviceConfiguration, Moshi moshi,
      AdvancedSettings advancedSettings, ApiUrls client, OkHttpEventListener.Factory analyticsBuilder) {
    return Preconditions.checkNotNullFromProvides(module.createOkHttpClient(okHttpClientBuilder, context, userSessionStore, infoProvider, deviceConfiguration, moshi, advancedSettings, client, analyticsBuilder));
  }
}
