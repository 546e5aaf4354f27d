/*
 * Dependency-injection factory whose get returns the CrashTracker from
 * ClientModule.providesCrashTracker and throws NullPointerException on a null result. It needs
 * only the module, because that method takes no arguments. create and the static proxy offer the
 * same construction and the same call without an instance.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.log.CrashTracker;

public final class ClientModule_ProvidesCrashTrackerFactory implements Factory<CrashTracker> {
  private final ClientModule module;

  public ClientModule_ProvidesCrashTrackerFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CrashTracker get() {
    return Preconditions.checkNotNull(module.providesCrashTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashTracker> create(ClientModule module) {
    return new ClientModule_ProvidesCrashTrackerFactory(module);
  }

  /** Proxies {@link ClientModule#providesCrashTracker} */
  public static CrashTracker proxyProvidesCrashTracker(ClientModule instance) {
    // Unlike get, this passes a null result from the module straight back to the caller.
    return instance.providesCrashTracker();
  }
}
