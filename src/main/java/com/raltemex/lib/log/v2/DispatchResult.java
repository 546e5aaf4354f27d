package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Dispatch result represents events which couldn't be dispatched, each with the IDs of the
 * dispatchers that failed it.
 */
abstract class DispatchResult {

  /**
   * Tell if this dispatch was successful or not.
   *
   * @return true if dispatch went fine, false otherwise, {@link #failedEvents()} tells more.
   */
  boolean success() {
    // True only with no failed events; one failure from any dispatcher makes this false.
    return failedEvents().isEmpty();
  }

  /**
   * Events that have failed to be dispatched by some or all dispatchers.
   *
   * @return Failed events.
   */
  @NonNull
  abstract Map<Event, List<String>> failedEvents();

  /**
   * build() throws IllegalStateException if failedEvents was never set.
   */
  static Builder builder() {
    return new AutoValue_DispatchResult.Builder();
  }

  abstract static class Builder {
    abstract Builder failedEvents(Map<Event, List<String>> failures);

    abstract DispatchResult build();
  }
}
