/*
 * Immutable request to deliver one event, under its own ID, to a list of dispatchers. Its Builder
 * gathers the three required properties, build() names all unset ones in one
 * IllegalStateException, and toBuilder() seeds a new Builder from an existing request so a changed
 * copy can be built while the original stays as it was.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

final class AutoValue_EventRequest extends EventRequest {

  private final String id;
  private final Event event;
  private final List<String> dispatcherIds;

  private AutoValue_EventRequest(
      String id,
      Event event,
      List<String> dispatcherIds) {
    this.id = id;
    this.event = event;
    this.dispatcherIds = dispatcherIds;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public Event event() {
    return event;
  }

  @NonNull
  @Override
  public List<String> dispatcherIds() {
    return dispatcherIds;
  }

  @Override
  public String toString() {
    return "EventRequest{"
         + "id=" + id
         + ", event=" + event
         + ", dispatcherIds=" + dispatcherIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventRequest) {
      EventRequest that = (EventRequest) o;
      // All three properties must be equal; dispatcher IDs are compared as ordered lists.
      return (this.id.equals(that.id()))
           && (this.event.equals(that.event()))
           && (this.dispatcherIds.equals(that.dispatcherIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each field is mixed as h = (h * 1000003) ^ fieldHash, in the order id, event, dispatcherIds.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    h *= 1000003;
    h ^= dispatcherIds.hashCode();
    return h;
  }

  @Override
  public EventRequest.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends EventRequest.Builder {
    private String id;
    private Event event;
    private List<String> dispatcherIds;
    Builder() {
    }
    /**
     * Copies references, so the builder starts with every property set and build() succeeds unless
     * a setter is later given null.
     */
    Builder(EventRequest source) {
      this.id = source.id();
      this.event = source.event();
      this.dispatcherIds = source.dispatcherIds();
    }
    @Override
    public EventRequest.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public EventRequest.Builder event(Event event) {
      this.event = event;
      return this;
    }
    @Override
    public EventRequest.Builder dispatcherIds(List<String> dispatcherIds) {
      this.dispatcherIds = dispatcherIds;
      return this;
    }
    /**
     * Lets code read the dispatcher IDs already set on a builder before build(); reading before
     * any were set throws instead of returning null.
     */
    @Override
    public List<String> dispatcherIds() {
      if (dispatcherIds == null) {
        throw new IllegalStateException("Property \"dispatcherIds\" has not been set");
      }
      return dispatcherIds;
    }
    @Override
    public EventRequest build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (event == null) {
        missing += " event";
      }
      // With only event set, the message becomes "Missing required properties: id dispatcherIds".
      if (dispatcherIds == null) {
        missing += " dispatcherIds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EventRequest(
          id,
          event,
          dispatcherIds);
    }
  }

}
