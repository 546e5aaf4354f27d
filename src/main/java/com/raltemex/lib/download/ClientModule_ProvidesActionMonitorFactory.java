/*
 * Exposes a LogActionMonitor as the ActionMonitor interface: get() fetches the concrete monitor
 * from its provider, and the module's providesActionMonitor turns it into the ActionMonitor that
 * is returned.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.ActionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesActionMonitorFactory
    implements Factory<ActionMonitor> {
  private final ClientModule module;

  /**
   * Typed to the concrete class, so only a LogActionMonitor can come in through get(); the static
   * helper also requires that type.
   */
  private final Provider<LogActionMonitor> actionMonitorProvider;

  public ClientModule_ProvidesActionMonitorFactory(
      ClientModule module, Provider<LogActionMonitor> actionMonitorProvider) {
    this.module = module;
    this.actionMonitorProvider = actionMonitorProvider;
  }

  @Override
  public ActionMonitor get() {
    return providesActionMonitor(module, actionMonitorProvider.get());
  }

  public static ClientModule_ProvidesActionMonitorFactory create(
      ClientModule module, Provider<LogActionMonitor> actionMonitorProvider) {
    return new ClientModule_ProvidesActionMonitorFactory(module, actionMonitorProvider);
  }

  public static ActionMonitor providesActionMonitor(
      ClientModule instance, LogActionMonitor actionMonitor) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesActionMonitor(actionMonitor));
  }
}
