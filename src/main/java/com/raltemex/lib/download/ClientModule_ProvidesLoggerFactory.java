/*
 * Supplies the AppLogger from ClientModule's no-argument providesLogger and throws
 * NullPointerException on a null result.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesLoggerFactory implements Factory<AppLogger> {
  private final ClientModule module;

  public ClientModule_ProvidesLoggerFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_ProvidesLoggerFactory create(ClientModule module) {
    return new ClientModule_ProvidesLoggerFactory(module);
  }

  public static AppLogger providesLogger(ClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLogger());
  }

  @Override
  public AppLogger get() {
    // Asks the module on every call; whether callers share one logger instance is up to the
    // module.
    return providesLogger(module);
  }
}
