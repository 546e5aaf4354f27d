/*
 * Builds LogActionMonitor around an AppLogger. Each get() resolves the logger and constructs a new
 * monitor.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogActionMonitor_Factory implements Factory<LogActionMonitor> {
  private final Provider<AppLogger> loggerProvider;

  public LogActionMonitor_Factory(Provider<AppLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static LogActionMonitor_Factory create(Provider<AppLogger> loggerProvider) {
    return new LogActionMonitor_Factory(loggerProvider);
  }

  public static LogActionMonitor newInstance(AppLogger logger) {
    return new LogActionMonitor(logger);
  }

  @Override
  public LogActionMonitor get() {
    // The logger is resolved again from its Provider on every call.
    return newInstance(loggerProvider.get());
  }
}
