/*
 * Supplies PreflightDataManager.RequestFactory objects for dependency injection from six
 * dependencies: an Android Context, the user session store, a user agent provider, a language
 * manager, a device code and a DRM availability check. The constructor and create only store the
 * six providers. get resolves each one once, in declaration order, and passes the results by
 * position to newInstance, which calls the nested RequestFactory constructor. The type produced
 * here is the one PreflightDataManagerFactory takes as its second dependency.
 */
package com.raltemex.app.feature.preflight.lib;

import android.content.Context;

import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.client.UserAgentProvider;
import com.raltemex.lib.utils.DrmAvailability;
import com.raltemex.lib.utils.language.LanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreflightDataManagerParamsFactory implements Factory<PreflightDataManager.RequestFactory> {
  /**
   * The Context is resolved only inside get, not at construction, so it is looked up each time a
   * RequestFactory is requested.
   */
  public final Provider<Context> contextProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<UserAgentProvider> networkClientProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<DeviceCode> deviceCodeProvider;

  public final Provider<DrmAvailability> drmAvailabilityProvider;

  public PreflightDataManagerParamsFactory(
      Provider<Context> contextProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<UserAgentProvider> networkClientProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<DeviceCode> deviceCodeProvider,
      Provider<DrmAvailability> drmAvailabilityProvider) {
    this.contextProvider = contextProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.networkClientProvider = networkClientProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.deviceCodeProvider = deviceCodeProvider;
    this.drmAvailabilityProvider = drmAvailabilityProvider;
  }

  public static PreflightDataManagerParamsFactory create(
      Provider<Context> contextProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<UserAgentProvider> networkClientProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<DeviceCode> deviceCodeProvider,
      Provider<DrmAvailability> drmAvailabilityProvider) {
    return new PreflightDataManagerParamsFactory(
        contextProvider,
        userSessionStoreProvider,
        networkClientProvider,
        languageManagerProvider,
        deviceCodeProvider,
        drmAvailabilityProvider);
  }

  /**
   * The parameter order must follow the RequestFactory constructor: context, session store, user
   * agent provider, language manager, device code, then DRM availability.
   */
  public static PreflightDataManager.RequestFactory newInstance(Context context,
      UserSessionStore userSessionStore, UserAgentProvider networkUserAgentProvider,
      LanguageManager languageManager, DeviceCode deviceCode,
      DrmAvailability drmAvailability) {
    return new PreflightDataManager.RequestFactory(context, userSessionStore, networkUserAgentProvider, languageManager, deviceCode, drmAvailability);
  }

  @Override
  public PreflightDataManager.RequestFactory get() {
    // Each call resolves all six providers and builds a new RequestFactory. The Context provider
    // supplied to this factory decides which Context the new RequestFactory holds.
    return newInstance(
        contextProvider.get(),
        userSessionStoreProvider.get(),
        networkClientProvider.get(),
        languageManagerProvider.get(),
        deviceCodeProvider.get(),
        drmAvailabilityProvider.get());
  }
}
