/*
 * Binds the InfoProvider interface to what AppModule.provideInfoProvider builds from a
 * DefaultInfoProvider. InfoProvider is also one of the inputs that OkHttpClientFactory takes.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.info.DefaultInfoProvider;
import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoProviderFactory implements Factory<InfoProvider> {
  public final AppModule module;

  public final Provider<DefaultInfoProvider> defaultInfoProvider;

  public InfoProviderFactory(AppModule module, Provider<DefaultInfoProvider> defaultInfoProvider) {
    this.module = module;
    this.defaultInfoProvider = defaultInfoProvider;
  }

  @Override
  public InfoProvider get() {
    // DefaultInfoProvider is requested again on every call, and the factory keeps no InfoProvider
    // between calls.
    return provideInfoProvider(module, defaultInfoProvider.get());
  }

  public static InfoProviderFactory create(AppModule module,
      Provider<DefaultInfoProvider> defaultInfoProvider) {
    return new InfoProviderFactory(module, defaultInfoProvider);
  }

  public static InfoProvider provideInfoProvider(AppModule module,
      DefaultInfoProvider defaultInfoProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideInfoProvider(defaultInfoProvider));
  }
}
