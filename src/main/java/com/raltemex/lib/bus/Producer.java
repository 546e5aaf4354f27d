package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Class for event producer. Producer produces events that are published by EventBus.
 */
public abstract class Producer {

  /**
   * Returns stream of events published by the producer.
   *
   * @return stream of events
   */
  public abstract Flowable<Event> stream();

  /**
   * Used to register new channel into bus.
   *
   * @param channel channel
   */
  public abstract void register(@NonNull Source channel);

}
