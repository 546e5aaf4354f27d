/*
 * Collects consumers and an optional producer, and builds them into a RetryingSubscriber.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class EventBusBuilder {
  public final Set<Subscriber.Consumer> consumers;
  public Producer producer;

  public EventBusBuilder() {
    this.consumers = new HashSet<>(5);
  }

  public Subscriber build() {
    // The composite holds this same set, not a copy, so consumers added after build also receive
    // events.
    final CompositeConsumer consumer = new CompositeConsumer(consumers);

    // Without setProducer, the subscriber gets an empty producer, and this field keeps that
    // producer.
    if (producer == null) {
      producer = DefaultProducer.createEmpty();
    }

    return new RetryingSubscriber(consumer, producer, PersistentBus.INSTANCE.getLogger());
  }

  public EventBusBuilder setProducer(@NonNull Producer producer) {
    this.producer = producer;
    return this;
  }

  public EventBusBuilder addConsumer(@NonNull Subscriber.Consumer consumer) {
    consumers.add(consumer);
    return this;
  }
}
