/*
 * Dagger factory for the InfoProvider: get() returns the builder's infoProvider through
 * ExternalDepsModule.providesInfoProvider.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.info.InfoProvider;

public final class ExternalDepsModule_ProvidesInfoProviderFactory implements Factory<InfoProvider> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesInfoProviderFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public InfoProvider get() {  
    // This is the same object the module queries for DeviceInfo, AuthenticationInfo and
    // NetworkInfo; here a null one is rejected.
    return Preconditions.checkNotNull(
        module.providesInfoProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoProvider> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesInfoProviderFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesInfoProvider()}. */
  public static InfoProvider proxyProvidesInfoProvider(ExternalDepsModule instance) {
    return instance.providesInfoProvider();
  }
}
