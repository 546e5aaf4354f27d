/*
 * Dagger factory that builds a new AsyncRemoverImpl on every get call, taking its WorkManager from
 * the supplied provider at that moment rather than when the factory is constructed.
 */
package com.raltemex.lib.download;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncRemoverImpl_Factory implements Factory<AsyncRemoverImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public AsyncRemoverImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public AsyncRemoverImpl get() {
    // The provider is asked again on each call, so every instance gets whatever WorkManager the
    // provider yields then.
    return newInstance(workManagerProvider.get());
  }

  public static AsyncRemoverImpl_Factory create(Provider<WorkManager> workManagerProvider) {
    return new AsyncRemoverImpl_Factory(workManagerProvider);
  }

  public static AsyncRemoverImpl newInstance(WorkManager workManager) {
    return new AsyncRemoverImpl(workManager);
  }
}
