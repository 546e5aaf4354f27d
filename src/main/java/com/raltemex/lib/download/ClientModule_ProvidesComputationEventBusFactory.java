/*
 * Builds an EventBus through providesComputationEventBus from a Subscriber.Consumer and a
 * Producer, each requested again on every get(). The client-bus factory asks for the same two
 * types, so distinct buses come from distinct module methods or bindings, not from this class.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.Producer;
import com.raltemex.lib.bus.Subscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesComputationEventBusFactory
    implements Factory<EventBus> {
  private final ClientModule module;

  private final Provider<Subscriber.Consumer> coreConsumerProvider;

  private final Provider<Producer> publisherProvider;

  public ClientModule_ProvidesComputationEventBusFactory(
      ClientModule module,
      Provider<Subscriber.Consumer> coreConsumerProvider,
      Provider<Producer> publisherProvider) {
    this.module = module;
    this.coreConsumerProvider = coreConsumerProvider;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public EventBus get() {
    // Left-to-right evaluation fetches the consumer before the publisher.
    return providesComputationEventBus(
        module, coreConsumerProvider.get(), publisherProvider.get());
  }

  public static ClientModule_ProvidesComputationEventBusFactory create(
      ClientModule module,
      Provider<Subscriber.Consumer> coreConsumerProvider,
      Provider<Producer> publisherProvider) {
    return new ClientModule_ProvidesComputationEventBusFactory(
        module, coreConsumerProvider, publisherProvider);
  }

  public static EventBus providesComputationEventBus(
      ClientModule instance, Subscriber.Consumer coreConsumer, Producer publisher) {
    // A null bus from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesComputationEventBus(coreConsumer, publisher));
  }
}
