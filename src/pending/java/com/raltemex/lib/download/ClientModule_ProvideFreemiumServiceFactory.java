/*
 * Supplies FreemiumService by calling ClientModule.provideFreemiumService, either through get() on
 * the held module or through the static helper with a module the caller passes. Both paths throw a
 * NullPointerException with a fixed message when the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.FreemiumService;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientModule_ProvideFreemiumServiceFactory implements Provider<FreemiumService> {
  private final ClientModule module;

  public ClientModule_ProvideFreemiumServiceFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public FreemiumService get() {
    return Objects.requireNonNull(
        module.provideFreemiumService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; the module method is not called until get() runs.
   */
  public static ClientModule_ProvideFreemiumServiceFactory create(ClientModule module) {
    return new ClientModule_ProvideFreemiumServiceFactory(module);
  }

  public static FreemiumService provideFreemiumService(ClientModule instance) {
    return Objects.requireNonNull(
        instance.provideFreemiumService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
