package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Dispatch request describes what events have to be copied to a particular dispatcher.
 */
abstract class DispatchRequest {

  /**
   * Get events for specific dispatcher.
   *
   * @param dispatcherId Dispatcher ID.
   * @return List of events to be copied to the dispatcher
   */
  @Nullable List<Event> events(@NonNull String dispatcherId) {
    // Returns null, not an empty list, for a dispatcher with no entry, which happens when no event
    // names it.
    return dispatcherEvents().get(dispatcherId);
  }

  @NonNull
  abstract Map<String, List<Event>> dispatcherEvents();

  public static Builder builder() {
    // build() throws IllegalStateException if dispatcherEvents was never set.
    return new AutoValue_DispatchRequest.Builder();
  }

  abstract static class Builder {
    abstract Builder dispatcherEvents(Map<String, List<Event>> dispatcherEvents);

    abstract DispatchRequest build();
  }
}
