/*
 * Dagger factory for the ActionMonitor: get() returns ExternalDepsModule.providesActionMonitor(),
 * which is the builder's monitor field read at call time, and fails with NullPointerException if
 * that field is null.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.client.ActionMonitor;

public final class ExternalDepsModule_ProvidesActionMonitorFactory implements Factory<ActionMonitor> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesActionMonitorFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public ActionMonitor get() {  
    return Preconditions.checkNotNull(
        module.providesActionMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionMonitor> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesActionMonitorFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesActionMonitor()}. */
  public static ActionMonitor proxyProvidesActionMonitor(ExternalDepsModule instance) {
    // Static path to the same module method; it skips the null check done in get().
    return instance.providesActionMonitor();
  }
}
