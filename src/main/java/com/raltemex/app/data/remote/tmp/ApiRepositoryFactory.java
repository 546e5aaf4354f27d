/*
 * Dagger factory that builds an EventUploader around a RepositoryApi. create() only stores the
 * provider; each get() asks the provider for a client and hands it to newInstance, which calls the
 * constructor directly, so every get() builds a new uploader.
 */
package com.raltemex.app.data.remote.tmp;

import com.raltemex.lib.repository.network.api.RepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<EventUploader> {
  public final Provider<RepositoryApi> apiClientProvider;

  public ApiRepositoryFactory(Provider<RepositoryApi> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public EventUploader get() {
    return newInstance(apiClientProvider.get());
  }

  public static ApiRepositoryFactory create(Provider<RepositoryApi> apiClientProvider) {
    return new ApiRepositoryFactory(apiClientProvider);
  }

  public static EventUploader newInstance(RepositoryApi apiClient) {
    return new EventUploader(apiClient);
  }
}
