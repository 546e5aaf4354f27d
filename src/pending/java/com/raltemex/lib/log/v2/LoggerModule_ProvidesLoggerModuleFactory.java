/*
 * Dagger provider for Logger: get calls providesLoggerModule on every call, so each call returns a
 * newly wired Logger, and a null return fails with the given message.
 */
package com.raltemex.lib.log.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerModule_ProvidesLoggerModuleFactory implements Factory<Logger> {
  private final LoggerModule module;

  public LoggerModule_ProvidesLoggerModuleFactory(LoggerModule module) {
    // Runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Logger get() {
    return Preconditions.checkNotNull(module.providesLoggerModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(LoggerModule module) {
    return new LoggerModule_ProvidesLoggerModuleFactory(module);
  }

  /** Proxies {@link LoggerModule#providesLoggerModule()}. */
  public static Logger proxyProvidesLoggerModule(LoggerModule instance) {
    // Skips the null check that get applies.
    return instance.providesLoggerModule();
  }
}
