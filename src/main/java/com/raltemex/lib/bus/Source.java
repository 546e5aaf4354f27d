/*
 * A channel of events that DefaultProducer connects and merges into its stream.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Flowable;

public interface Source {

  @NonNull
  Flowable<Event> asStream();
}
