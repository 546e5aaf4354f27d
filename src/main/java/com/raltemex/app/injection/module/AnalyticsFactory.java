/*
 * Supplies the EventNetwork by resolving an EventUploader from its provider and passing it to
 * NetworkModule.provideAnalytics. The instance get() and the static provideAnalytics share one
 * path, so a caller that already holds an EventUploader can skip the provider.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.data.remote.tmp.EventUploader;
import com.raltemex.lib.analytics.EventNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<EventNetwork> {
  public final NetworkModule module;

  public final Provider<EventUploader> remoteProvider;

  public AnalyticsFactory(NetworkModule module, Provider<EventUploader> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public EventNetwork get() {
    // A new EventUploader is requested on every call, and the factory keeps no EventNetwork
    // between calls.
    return provideAnalytics(module, remoteProvider.get());
  }

  public static AnalyticsFactory create(NetworkModule module,
      Provider<EventUploader> remoteProvider) {
    return new AnalyticsFactory(module, remoteProvider);
  }

  public static EventNetwork provideAnalytics(NetworkModule module, EventUploader remote) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(remote));
  }
}
