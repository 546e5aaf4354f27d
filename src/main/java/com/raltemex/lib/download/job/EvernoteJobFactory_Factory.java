/*
 * Builds an EvernoteJobFactory for Dagger by taking a JobEventHandler from the held provider and
 * passing it to the factory's constructor.
 */
package com.raltemex.lib.download.job;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvernoteJobFactory_Factory implements Factory<EvernoteJobFactory> {
  private final Provider<JobEventHandler> eventHandlerProvider;

  public EvernoteJobFactory_Factory(Provider<JobEventHandler> eventHandlerProvider) {
    assert eventHandlerProvider != null;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public EvernoteJobFactory get() {
    // Each call asks the provider again, so whether factories share one handler is decided by how
    // that provider is scoped.
    return new EvernoteJobFactory(eventHandlerProvider.get());
  }

  public static Factory<EvernoteJobFactory> create(
      Provider<JobEventHandler> eventHandlerProvider) {
    return new EvernoteJobFactory_Factory(eventHandlerProvider);
  }
}
