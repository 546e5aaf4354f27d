/*
 * Dagger factory that builds a download network object from a RepositoryApi and a
 * CodecCapabilityProvider. create() only stores the two providers; each get() asks both providers
 * for an instance, API client first, and passes them to newInstance, which constructs a new object
 * per call without caching.
 */
package com.raltemex.app.data.remote.tmp;

import com.raltemex.app.data.CodecCapabilityProvider;
import com.raltemex.lib.repository.network.api.RepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigSourceFactory implements Factory<ShowmaxDownloadNetwork> {
  public final Provider<RepositoryApi> apiClientProvider;

  /**
   * Yields the CodecCapabilityProvider that newInstance receives as its second argument.
   */
  public final Provider<CodecCapabilityProvider> sessionStoreProvider;

  public ConfigSourceFactory(Provider<RepositoryApi> apiClientProvider, Provider<CodecCapabilityProvider> sessionStoreProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public ShowmaxDownloadNetwork get() {
    return newInstance(apiClientProvider.get(), sessionStoreProvider.get());
  }

  public static ConfigSourceFactory create(Provider<RepositoryApi> apiClientProvider,
      Provider<CodecCapabilityProvider> sessionStoreProvider) {
    return new ConfigSourceFactory(apiClientProvider, sessionStoreProvider);
  }

  public static ShowmaxDownloadNetwork newInstance(RepositoryApi apiClient,
      CodecCapabilityProvider capabilityProvider) {
    return new ShowmaxDownloadNetwork(apiClient, capabilityProvider);
  }
}
