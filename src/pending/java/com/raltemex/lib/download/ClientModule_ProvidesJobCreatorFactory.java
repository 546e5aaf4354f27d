/*
 * Dagger factory for the JobCreator. Each get() resolves the EvernoteJobFactory from its provider,
 * passes it to ClientModule.providesJobCreator, and throws a NullPointerException if that module
 * method returns null.
 */
package com.raltemex.lib.download;

import com.evernote.android.job.JobCreator;
import com.raltemex.lib.download.job.EvernoteJobFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesJobCreatorFactory implements Factory<JobCreator> {
  private final ClientModule module;

  private final Provider<EvernoteJobFactory> jobFactoryProvider;

  public ClientModule_ProvidesJobCreatorFactory(
      ClientModule module, Provider<EvernoteJobFactory> jobFactoryProvider) {
    assert module != null;
    this.module = module;
    assert jobFactoryProvider != null;
    this.jobFactoryProvider = jobFactoryProvider;
  }

  @Override
  public JobCreator get() {
    // The job factory is resolved before the module method runs, so a failure in its provider
    // surfaces first.
    return Preconditions.checkNotNull(
        module.providesJobCreator(jobFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobCreator> create(
      ClientModule module, Provider<EvernoteJobFactory> jobFactoryProvider) {
    return new ClientModule_ProvidesJobCreatorFactory(module, jobFactoryProvider);
  }
}
