/*
 * Immutable map from dispatcher ID to the events bound for it, created only through its Builder;
 * build() refuses a null map, which lets the private constructor, equals and hashCode assume a
 * non-null field.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

final class AutoValue_DispatchRequest extends DispatchRequest {

  private final Map<String, List<Event>> dispatcherEvents;

  private AutoValue_DispatchRequest(
      Map<String, List<Event>> dispatcherEvents) {
    this.dispatcherEvents = dispatcherEvents;
  }

  @NonNull
  @Override
  Map<String, List<Event>> dispatcherEvents() {
    return dispatcherEvents;
  }

  @Override
  public String toString() {
    return "DispatchRequest{"
         + "dispatcherEvents=" + dispatcherEvents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DispatchRequest) {
      DispatchRequest that = (DispatchRequest) o;
      // Map equality compares keys and lists entry by entry, so event order inside each list
      // matters.
      return (this.dispatcherEvents.equals(that.dispatcherEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // h becomes 1000003 and is then XOR-ed with the map's hash, so two requests with equal maps
    // hash alike.
    h *= 1000003;
    h ^= dispatcherEvents.hashCode();
    return h;
  }

  static final class Builder extends DispatchRequest.Builder {
    private Map<String, List<Event>> dispatcherEvents;
    Builder() {
    }
    Builder(DispatchRequest source) {
      this.dispatcherEvents = source.dispatcherEvents();
    }
    @Override
    public DispatchRequest.Builder dispatcherEvents(Map<String, List<Event>> dispatcherEvents) {
      this.dispatcherEvents = dispatcherEvents;
      return this;
    }
    @Override
    public DispatchRequest build() {
      String missing = "";
      // Each missing name is added with a leading space, giving "Missing required properties:
      // dispatcherEvents" when the map is unset.
      if (dispatcherEvents == null) {
        missing += " dispatcherEvents";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DispatchRequest(
          dispatcherEvents);
    }
  }

}
