/*
 * Returns the module's WorkManager, calling provideWorkManager again on every get() without
 * keeping a reference.
 */
package com.raltemex.lib.download;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final ClientModule module;

  public ClientModule_ProvideWorkManagerFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module);
  }

  public static ClientModule_ProvideWorkManagerFactory create(ClientModule module) {
    return new ClientModule_ProvideWorkManagerFactory(module);
  }

  public static WorkManager provideWorkManager(ClientModule instance) {
    // A null WorkManager from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager());
  }
}
