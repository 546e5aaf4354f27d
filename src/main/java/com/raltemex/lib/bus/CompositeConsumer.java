package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Composite consumer used to delegate all consumed events to multiple event channels.
 */
public class CompositeConsumer implements Subscriber.Consumer {
  /**
   * This holds the builder's set itself, so consumers added to the builder after build() also
   * receive events.
   */
  public final Set<Subscriber.Consumer> consumers;

  public CompositeConsumer(Set<Subscriber.Consumer> consumers) {
    this.consumers = consumers;
  }

  @Override public void onConsume(@NonNull Event event) {
    // Delivery follows the set's iteration order. An exception from one consumer stops delivery to
    // the remaining ones.
    for (Subscriber.Consumer consumer : consumers) {
      consumer.onConsume(event);
    }
  }
}
