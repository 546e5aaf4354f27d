/*
 * Dagger factory exposing DownloadEventConsumer as aj.a_2: get() takes a consumer from
 * eventConsumerProvider and passes it through EventModule.providesConsumer, which returns that
 * same object, so the result is whatever instance the provider supplies.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.bus.aj;

import javax.inject.Provider;

public final class EventModule_ProvidesConsumerFactory implements Factory<aj.a_2> {
  private final EventModule module;

  private final Provider<DownloadEventConsumer> eventConsumerProvider;

  public EventModule_ProvidesConsumerFactory(EventModule module,
      Provider<DownloadEventConsumer> eventConsumerProvider) {  
    assert module != null;
    this.module = module;
    assert eventConsumerProvider != null;
    this.eventConsumerProvider = eventConsumerProvider;
  }

  @Override 
  public aj.a_2 get() {  
    // Each get() makes a fresh provider call, and a null from the module is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesConsumer(eventConsumerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<aj.a_2> create(EventModule module, Provider<DownloadEventConsumer> eventConsumerProvider) {
    return new EventModule_ProvidesConsumerFactory(module, eventConsumerProvider);
  }

  /** Proxies {@link EventModule#providesConsumer(DownloadEventConsumer)}. */
  public static aj.a_2 proxyProvidesConsumer(EventModule instance, Object eventConsumer) {
    // The cast means an argument of any other type fails with ClassCastException before the module
    // is reached.
    return instance.providesConsumer((DownloadEventConsumer) eventConsumer);
  }
}
