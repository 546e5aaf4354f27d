/*
 * Supplies PreflightDataManager objects for dependency injection by pairing a RepositoryApi with a
 * PreflightDataManager.RequestFactory. The providers are held until get, which resolves both and
 * builds the manager through newInstance.
 */
package com.raltemex.app.feature.preflight.lib;

import com.raltemex.lib.repository.network.api.RepositoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreflightDataManagerFactory implements Factory<PreflightDataManager> {
  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<PreflightDataManager.RequestFactory> paramsProvider;

  public PreflightDataManagerFactory(Provider<RepositoryApi> networkApiProvider,
      Provider<PreflightDataManager.RequestFactory> paramsProvider) {
    this.networkApiProvider = networkApiProvider;
    this.paramsProvider = paramsProvider;
  }

  public static PreflightDataManagerFactory create(Provider<RepositoryApi> networkApiProvider,
      Provider<PreflightDataManager.RequestFactory> paramsProvider) {
    return new PreflightDataManagerFactory(networkApiProvider, paramsProvider);
  }

  public static PreflightDataManager newInstance(RepositoryApi networkApi,
      PreflightDataManager.RequestFactory params) {
    return new PreflightDataManager(networkApi, params);
  }

  @Override
  public PreflightDataManager get() {
    // PreflightDataManagerParamsFactory is itself a provider of RequestFactory. If it is supplied
    // here, each call may build a new RequestFactory.
    return newInstance(networkApiProvider.get(), paramsProvider.get());
  }
}
