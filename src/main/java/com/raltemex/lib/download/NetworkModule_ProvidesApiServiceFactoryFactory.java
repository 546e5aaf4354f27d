/*
 * Dagger factory that builds an ApiServiceFactory by passing an InfoProvider, a UserSessionStore
 * and a Moshi instance to NetworkModule.providesApiServiceFactory. The constructor and create()
 * only store the module and the three providers. Nothing is resolved until get(), which pulls one
 * value from each provider in argument order and hands them to the static method. Whether those
 * values are shared between calls is decided by the providers' scoping, not by this class.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.net.ApiServiceFactory;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.UserSessionStore;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApiServiceFactoryFactory implements Factory<ApiServiceFactory> {
  private final NetworkModule module;

  private final Provider<InfoProvider> infoProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidesApiServiceFactoryFactory(NetworkModule module,
      Provider<InfoProvider> infoProvider, Provider<UserSessionStore> userSessionStoreProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.moshiProvider = moshiProvider;
  }

  public static NetworkModule_ProvidesApiServiceFactoryFactory create(NetworkModule module,
      Provider<InfoProvider> infoProvider, Provider<UserSessionStore> userSessionStoreProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidesApiServiceFactoryFactory(module, infoProvider, userSessionStoreProvider, moshiProvider);
  }

  public static ApiServiceFactory providesApiServiceFactory(NetworkModule module,
      InfoProvider infoProvider, UserSessionStore userSessionStore, Moshi moshi) {
    // A null return from the module method turns into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.providesApiServiceFactory(infoProvider, userSessionStore, moshi));
  }

  @Override
  public ApiServiceFactory get() {
    // Each call resolves all three dependencies again from their providers and calls the module
    // again. This factory keeps no cached result.
    return providesApiServiceFactory(module, infoProvider.get(), userSessionStoreProvider.get(), moshiProvider.get());
  }
}
