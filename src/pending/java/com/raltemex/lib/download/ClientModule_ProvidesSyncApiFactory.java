/*
 * Supplies SyncApi for dependency injection, built the same way as the metadata factory: the
 * module's provider method receives an ApiServiceFactory from its provider.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.net.ApiServiceFactory;
import com.raltemex.lib.download.net.SyncApi;

import javax.inject.Provider;

public final class ClientModule_ProvidesSyncApiFactory implements Factory<SyncApi> {
  private final ClientModule module;
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public ClientModule_ProvidesSyncApiFactory(ClientModule module,
      Provider<ApiServiceFactory> serviceFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert serviceFactoryProvider != null;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public SyncApi get() {  
    // Each get() asks the provider and the module again; a null from the module throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.providesSyncApi(serviceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncApi> create(ClientModule module,
      Provider<ApiServiceFactory> serviceFactoryProvider) {  
    return new ClientModule_ProvidesSyncApiFactory(module, serviceFactoryProvider);
  }
}
