/*
 * Supplies a UserLeanbackDetector from ClientModule's no-argument provider method and throws
 * NullPointerException if the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesUserLeanbackDetectorFactory implements Factory<UserLeanbackDetector> {
  private final ClientModule module;

  public ClientModule_ProvidesUserLeanbackDetectorFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_ProvidesUserLeanbackDetectorFactory create(ClientModule module) {
    return new ClientModule_ProvidesUserLeanbackDetectorFactory(module);
  }

  public static UserLeanbackDetector providesUserLeanbackDetector(ClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserLeanbackDetector());
  }

  @Override
  public UserLeanbackDetector get() {
    // Not cached: each call goes back to the module, so whether callers share one detector depends
    // on the module.
    return providesUserLeanbackDetector(module);
  }
}
