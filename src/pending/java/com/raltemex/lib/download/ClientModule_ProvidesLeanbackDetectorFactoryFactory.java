/*
 * Supplies a LeanbackDetectorFactory by calling ClientModule.providesLeanbackDetectorFactory,
 * either through get() on the held module or through the static helper with a module the caller
 * passes. Both paths throw a NullPointerException with a fixed message when the module returns
 * null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientModule_ProvidesLeanbackDetectorFactoryFactory implements Provider<LeanbackDetectorFactory> {
  private final ClientModule module;

  public ClientModule_ProvidesLeanbackDetectorFactoryFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public LeanbackDetectorFactory get() {
    // The module method runs on every get() call, so any reuse of one instance across calls
    // depends on the module.
    return Objects.requireNonNull(
        module.providesLeanbackDetectorFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvidesLeanbackDetectorFactoryFactory create(ClientModule module) {
    return new ClientModule_ProvidesLeanbackDetectorFactoryFactory(module);
  }

  public static LeanbackDetectorFactory providesLeanbackDetectorFactory(ClientModule instance) {
    return Objects.requireNonNull(
        instance.providesLeanbackDetectorFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
