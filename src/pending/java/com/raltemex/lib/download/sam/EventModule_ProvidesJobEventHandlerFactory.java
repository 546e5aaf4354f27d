/*
 * Dagger factory that hands out DownloadEventConsumer as a JobEventHandler: get() fetches a
 * consumer from eventConsumerProvider and returns it through EventModule.providesJobEventHandler,
 * which gives back the same object. The handler and the aj.a_2 consumer are therefore one object
 * whenever the provider returns the same consumer.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.job.JobEventHandler;

import javax.inject.Provider;

public final class EventModule_ProvidesJobEventHandlerFactory implements Factory<JobEventHandler> {
  private final EventModule module;

  private final Provider<DownloadEventConsumer> eventConsumerProvider;

  public EventModule_ProvidesJobEventHandlerFactory(EventModule module,
      Provider<DownloadEventConsumer> eventConsumerProvider) {  
    assert module != null;
    this.module = module;
    assert eventConsumerProvider != null;
    this.eventConsumerProvider = eventConsumerProvider;
  }

  @Override 
  public JobEventHandler get() {  
    // Nothing is held between calls; a null from the module is rejected with a
    // NullPointerException rather than returned.
    return Preconditions.checkNotNull(
        module.providesJobEventHandler(eventConsumerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobEventHandler> create(EventModule module, Provider<DownloadEventConsumer> eventConsumerProvider) {
    return new EventModule_ProvidesJobEventHandlerFactory(module, eventConsumerProvider);
  }

  /** Proxies {@link EventModule#providesJobEventHandler(DownloadEventConsumer)}. */
  public static JobEventHandler proxyProvidesJobEventHandler(EventModule instance, Object eventConsumer) {
    // Casts the untyped argument to DownloadEventConsumer, so any other type fails with
    // ClassCastException.
    return instance.providesJobEventHandler((DownloadEventConsumer) eventConsumer);
  }
}
