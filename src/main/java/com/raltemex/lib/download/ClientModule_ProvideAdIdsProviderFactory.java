/*
 * Supplies the module's AdIdsProvider, handing all the work to the module instance passed at
 * construction.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.AdIdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideAdIdsProviderFactory implements Factory<AdIdsProvider> {
  private final ClientModule module;

  public ClientModule_ProvideAdIdsProviderFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public AdIdsProvider get() {
    return provideAdIdsProvider(module);
  }

  public static ClientModule_ProvideAdIdsProviderFactory create(ClientModule module) {
    return new ClientModule_ProvideAdIdsProviderFactory(module);
  }

  public static AdIdsProvider provideAdIdsProvider(ClientModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches consumers; each call runs the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideAdIdsProvider());
  }
}
