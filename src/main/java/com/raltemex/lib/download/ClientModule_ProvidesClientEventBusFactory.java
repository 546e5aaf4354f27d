/*
 * Builds the client EventBus from a Subscriber.Consumer and a Producer, both fetched from
 * providers on each get() and passed to the module's providesClientEventBus. A sibling factory
 * builds a computation bus from the same two dependency types, so which consumer and producer each
 * bus receives is settled by the bindings, not by these classes.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.Producer;
import com.raltemex.lib.bus.Subscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesClientEventBusFactory implements Factory<EventBus> {
  private final ClientModule module;

  private final Provider<Subscriber.Consumer> coreConsumerProvider;

  private final Provider<Producer> publisherProvider;

  public ClientModule_ProvidesClientEventBusFactory(
      ClientModule module,
      Provider<Subscriber.Consumer> coreConsumerProvider,
      Provider<Producer> publisherProvider) {
    this.module = module;
    this.coreConsumerProvider = coreConsumerProvider;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public EventBus get() {
    // Java evaluates arguments left to right, so the consumer is resolved before the publisher.
    return providesClientEventBus(module, coreConsumerProvider.get(), publisherProvider.get());
  }

  public static ClientModule_ProvidesClientEventBusFactory create(
      ClientModule module,
      Provider<Subscriber.Consumer> coreConsumerProvider,
      Provider<Producer> publisherProvider) {
    return new ClientModule_ProvidesClientEventBusFactory(
        module, coreConsumerProvider, publisherProvider);
  }

  public static EventBus providesClientEventBus(
      ClientModule instance, Subscriber.Consumer coreConsumer, Producer publisher) {
    // Throws NullPointerException when the module returns no bus.
    return Preconditions.checkNotNullFromProvides(instance.providesClientEventBus(coreConsumer, publisher));
  }
}
