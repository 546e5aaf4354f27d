/*
 * Adapts MonitorModule's providing method to Dagger's Factory interface. Each get() asks the
 * LogActionMonitor provider for an instance, passes it through the module and returns the result
 * as an ActionMonitor. The module and the provider are fixed at construction, either directly or
 * through create(). proxyProvidesActionMonitor calls the module method directly with a given
 * instance, without going through any provider.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.client.ActionMonitor;

import javax.inject.Provider;

public final class MonitorModule_ProvidesActionMonitorFactory implements Factory<ActionMonitor> {
  private final MonitorModule module;

  private final Provider<LogActionMonitor> actionMonitorProvider;

  public MonitorModule_ProvidesActionMonitorFactory(
      MonitorModule module, Provider<LogActionMonitor> actionMonitorProvider) {
    assert module != null;
    this.module = module;
    assert actionMonitorProvider != null;
    this.actionMonitorProvider = actionMonitorProvider;
  }

  @Override
  public ActionMonitor get() {
    // If the module method returns null, this fails with a NullPointerException that carries the
    // message below, so null never reaches the caller.
    return Preconditions.checkNotNull(
        module.providesActionMonitor(actionMonitorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionMonitor> create(
      MonitorModule module, Provider<LogActionMonitor> actionMonitorProvider) {
    return new MonitorModule_ProvidesActionMonitorFactory(module, actionMonitorProvider);
  }

  /** Proxies {@link MonitorModule#providesActionMonitor(LogActionMonitor)}. */
  public static ActionMonitor proxyProvidesActionMonitor(
      MonitorModule instance, LogActionMonitor actionMonitor) {
    return instance.providesActionMonitor(actionMonitor);
  }
}
