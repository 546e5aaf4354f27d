/*
 * Supplies an AdIdsProvider by passing a SharedPrefsAdIdsProvider, taken from the injected
 * provider, to the app module's provide method and rejecting a null result.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.config.SharedPrefsAdIdsProvider;
import com.raltemex.lib.info.AdIdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdIdsProviderFactory implements Factory<AdIdsProvider> {
  public final AppModule module;

  public final Provider<SharedPrefsAdIdsProvider> provider;

  public AdIdsProviderFactory(AppModule module, Provider<SharedPrefsAdIdsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * This static path works without a factory instance, and checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static AdIdsProvider provideInstance(AppModule module,
      SharedPrefsAdIdsProvider sharedPrefsAdIdsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideAdIdsProvider(sharedPrefsAdIdsProvider));
  }

  public static AdIdsProviderFactory create(AppModule module, Provider<SharedPrefsAdIdsProvider> provider) {
    return new AdIdsProviderFactory(module, provider);
  }

  /**
   * The factory holds no instance of its own, so each call fetches the dependency and calls the
   * module again.
   */
  @Override
  public AdIdsProvider get() {
    return provideInstance(module, provider.get());
  }
}
