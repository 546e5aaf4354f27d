package com.raltemex.lib.download;

import a.a.c_2;
import a.a.g;

import com.raltemex.lib.download.client.ActionMonitor;

import javax.a.a_2;

/**
 * Each get call obtains a LogActionMonitor from actionMonitorProvider and runs it through the
 * module's provides method.
 */
public final class MonitorModule_ProvidesActionMonitorFactory implements c_2<ActionMonitor> {
  private final MonitorModule module;

  private final a_2<LogActionMonitor> actionMonitorProvider;

  public MonitorModule_ProvidesActionMonitorFactory(
      MonitorModule module, a_2<LogActionMonitor> actionMonitorProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument goes unnoticed
    // until get is called.
    assert module != null;
    this.module = module;
    assert actionMonitorProvider != null;
    this.actionMonitorProvider = actionMonitorProvider;
  }

  @Override
  public ActionMonitor get() {
    // The provider is asked again on every call, so whether callers share one monitor depends on
    // that provider, not on this factory.
    return g.a(
        module.providesActionMonitor(actionMonitorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<ActionMonitor> create(
      MonitorModule module, a_2<LogActionMonitor> actionMonitorProvider) {
    return new MonitorModule_ProvidesActionMonitorFactory(module, actionMonitorProvider);
  }

  /** Proxies {@link MonitorModule#providesActionMonitor(LogActionMonitor)}. */
  public static ActionMonitor proxyProvidesActionMonitor(
      MonitorModule instance, LogActionMonitor actionMonitor) {
    // Calls the module directly with a ready instance, with no provider involved.
    return instance.providesActionMonitor(actionMonitor);
  }
}
