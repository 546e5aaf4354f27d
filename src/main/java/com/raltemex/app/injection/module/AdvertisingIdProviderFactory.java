/*
 * Adapts an AdvertisingIdManager into the AdvertisingIdProvider type: get() pulls the manager from
 * its provider, hands it to the app module's provide method, and fails on a null result.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.config.AdvertisingIdManager;
import com.raltemex.lib.info.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  public final AppModule module;

  public final Provider<AdvertisingIdManager> provider;

  public AdvertisingIdProviderFactory(AppModule module, Provider<AdvertisingIdManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * callers never receive null from here.
   */
  public static AdvertisingIdProvider provideInstance(AppModule module,
      AdvertisingIdManager advertisingIdManager) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvertisingIdProvider(advertisingIdManager));
  }

  public static AdvertisingIdProviderFactory create(AppModule module, Provider<AdvertisingIdManager> provider) {
    return new AdvertisingIdProviderFactory(module, provider);
  }

  /**
   * The manager is resolved on every call, so any reuse of one manager depends on what the
   * injected provider returns.
   */
  @Override
  public AdvertisingIdProvider get() {
    return provideInstance(module, provider.get());
  }
}
