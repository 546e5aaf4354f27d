/*
 * Supplies ExceptionUtils by calling ClientModule.provideExceptionUtils, either through get() on
 * the held module or through the static helper with a module the caller passes. Both paths throw a
 * NullPointerException with a fixed message when the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.utils.ExceptionUtils;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientModule_ProvideExceptionUtilsFactory implements Provider<ExceptionUtils> {
  private final ClientModule module;

  public ClientModule_ProvideExceptionUtilsFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public ExceptionUtils get() {
    return Objects.requireNonNull(
        module.provideExceptionUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; the module method is not called until get() runs.
   */
  public static ClientModule_ProvideExceptionUtilsFactory create(ClientModule module) {
    return new ClientModule_ProvideExceptionUtilsFactory(module);
  }

  public static ExceptionUtils provideExceptionUtils(ClientModule instance) {
    return Objects.requireNonNull(
        instance.provideExceptionUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
