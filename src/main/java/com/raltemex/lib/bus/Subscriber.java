package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

/**
 * Class for event subscriber. Consumers subscribed to a subscriber consume events produced by
 * Producers.
 */
public abstract class Subscriber {

  /**
   * EventBus.dispatch calls this for each subscriber with the bus as config. RetryingSubscriber
   * adds a new subscription on every call.
   */
  public abstract void subscribe(SchedulerConfig schedulerConfig);

  /**
   * Interface for event-consumer. Every implementation of this interface has to implement
   * method onConsume.
   */
  public interface Consumer {

    /**
     * Is called when EventBus publishes an event.
     *
     * @param e event published by the EventBus
     */
    void onConsume(@NonNull Event e);
  }
}
