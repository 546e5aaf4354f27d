/*
 * Turns a DownloadEventConsumer into the Subscriber.Consumer type that both event-bus factories
 * require: get() fetches the concrete consumer, and the module's providesConsumer returns the
 * Subscriber.Consumer to inject.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.Subscriber;
import com.raltemex.lib.download.sam.DownloadEventConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesConsumerFactory
    implements Factory<Subscriber.Consumer> {
  private final ClientModule module;

  /**
   * Typed to the concrete DownloadEventConsumer, so only that class can be supplied through this
   * factory's get().
   */
  private final Provider<DownloadEventConsumer> eventConsumerProvider;

  public ClientModule_ProvidesConsumerFactory(
      ClientModule module, Provider<DownloadEventConsumer> eventConsumerProvider) {
    this.module = module;
    this.eventConsumerProvider = eventConsumerProvider;
  }

  @Override
  public Subscriber.Consumer get() {
    return providesConsumer(module, eventConsumerProvider.get());
  }

  public static ClientModule_ProvidesConsumerFactory create(
      ClientModule module, Provider<DownloadEventConsumer> eventConsumerProvider) {
    return new ClientModule_ProvidesConsumerFactory(module, eventConsumerProvider);
  }

  public static Subscriber.Consumer providesConsumer(
      ClientModule instance, DownloadEventConsumer eventConsumer) {
    // A null consumer from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConsumer(eventConsumer));
  }
}
