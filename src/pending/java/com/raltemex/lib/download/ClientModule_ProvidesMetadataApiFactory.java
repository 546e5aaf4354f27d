/*
 * Supplies MetadataApi for dependency injection by calling the module's provider method with an
 * ApiServiceFactory taken from its provider.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.net.ApiServiceFactory;
import com.raltemex.lib.download.net.MetadataApi;

import javax.inject.Provider;

public final class ClientModule_ProvidesMetadataApiFactory implements Factory<MetadataApi> {
  private final ClientModule module;
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public ClientModule_ProvidesMetadataApiFactory(ClientModule module,
      Provider<ApiServiceFactory> serviceFactoryProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert serviceFactoryProvider != null;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MetadataApi get() {  
    // Calls the module on every get(), with no caching here; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesMetadataApi(serviceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetadataApi> create(ClientModule module,
      Provider<ApiServiceFactory> serviceFactoryProvider) {  
    return new ClientModule_ProvidesMetadataApiFactory(module, serviceFactoryProvider);
  }
}
