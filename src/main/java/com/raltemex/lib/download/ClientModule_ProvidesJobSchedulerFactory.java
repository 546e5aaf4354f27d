/*
 * Supplies a JobScheduler by handing a WorkManager to ClientModule and returning the scheduler it
 * builds, after a null check.
 */
package com.raltemex.lib.download;

import androidx.work.WorkManager;

import com.raltemex.lib.download.job.JobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesJobSchedulerFactory implements Factory<JobScheduler> {
  private final ClientModule module;

  /**
   * The WorkManager is fetched only inside get(), so constructing this factory does not touch it.
   */
  private final Provider<WorkManager> workManagerProvider;

  public ClientModule_ProvidesJobSchedulerFactory(ClientModule module,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
  }

  public static ClientModule_ProvidesJobSchedulerFactory create(ClientModule module,
      Provider<WorkManager> workManagerProvider) {
    return new ClientModule_ProvidesJobSchedulerFactory(module, workManagerProvider);
  }

  public static JobScheduler providesJobScheduler(ClientModule instance,
      WorkManager workManager) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesJobScheduler(workManager));
  }

  @Override
  public JobScheduler get() {
    // Fetches a WorkManager and asks the module again on every call; no result is reused here.
    return providesJobScheduler(module, workManagerProvider.get());
  }
}
