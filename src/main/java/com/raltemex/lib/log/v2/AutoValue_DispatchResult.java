/*
 * Immutable map from each failed event to the dispatcher IDs that failed it, created only through
 * its Builder; build() refuses a null map, so the private constructor, equals and hashCode never
 * see a null field.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

final class AutoValue_DispatchResult extends DispatchResult {

  /**
   * Events are the keys here, so lookups depend on Event's own equals and hashCode.
   */
  private final Map<Event, List<String>> failedEvents;

  private AutoValue_DispatchResult(
      Map<Event, List<String>> failedEvents) {
    this.failedEvents = failedEvents;
  }

  @NonNull
  @Override
  Map<Event, List<String>> failedEvents() {
    return failedEvents;
  }

  @Override
  public String toString() {
    return "DispatchResult{"
         + "failedEvents=" + failedEvents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DispatchResult) {
      DispatchResult that = (DispatchResult) o;
      // Accepts any DispatchResult subtype, reading the other side through failedEvents().
      return (this.failedEvents.equals(that.failedEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= failedEvents.hashCode();
    return h;
  }

  static final class Builder extends DispatchResult.Builder {
    private Map<Event, List<String>> failedEvents;
    Builder() {
    }
    Builder(DispatchResult source) {
      this.failedEvents = source.failedEvents();
    }
    @Override
    public DispatchResult.Builder failedEvents(Map<Event, List<String>> failedEvents) {
      this.failedEvents = failedEvents;
      return this;
    }
    @Override
    public DispatchResult build() {
      String missing = "";
      // An empty map passes this check; only null is rejected, so a result with no failures builds
      // and success() returns true.
      if (failedEvents == null) {
        missing += " failedEvents";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DispatchResult(
          failedEvents);
    }
  }

}
