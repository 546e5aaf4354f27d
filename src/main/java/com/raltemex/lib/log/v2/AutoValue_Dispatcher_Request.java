/*
 * Immutable pairing of one dispatcher ID with the events it should receive, built only through its
 * Builder. Both properties are required: build() lists every unset one before constructing, so the
 * unchecked private constructor always gets non-null values and equals and hashCode can
 * dereference them.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

final class AutoValue_Dispatcher_Request extends Dispatcher.Request {

  private final String dispatcherId;
  private final List<Event> events;

  private AutoValue_Dispatcher_Request(
      String dispatcherId,
      List<Event> events) {
    this.dispatcherId = dispatcherId;
    this.events = events;
  }

  @NonNull
  @Override
  public String dispatcherId() {
    return dispatcherId;
  }

  @NonNull
  @Override
  public List<Event> events() {
    return events;
  }

  @Override
  public String toString() {
    return "Request{"
         + "dispatcherId=" + dispatcherId
         + ", events=" + events
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Dispatcher.Request) {
      Dispatcher.Request that = (Dispatcher.Request) o;
      // Equal only when the IDs match and the event lists hold equal events in the same order.
      return (this.dispatcherId.equals(that.dispatcherId()))
           && (this.events.equals(that.events()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Fields are folded in order: h = 1000003, XOR the ID hash, multiply by 1000003 again, XOR the
    // list hash.
    h ^= dispatcherId.hashCode();
    h *= 1000003;
    h ^= events.hashCode();
    return h;
  }

  static final class Builder extends Dispatcher.Request.Builder {
    private String dispatcherId;
    private List<Event> events;
    Builder() {
    }
    /**
     * Copies the two references from an existing request so single properties can be overridden
     * before build().
     */
    Builder(Dispatcher.Request source) {
      this.dispatcherId = source.dispatcherId();
      this.events = source.events();
    }
    @Override
    public Dispatcher.Request.Builder dispatcherId(String dispatcherId) {
      this.dispatcherId = dispatcherId;
      return this;
    }
    @Override
    public Dispatcher.Request.Builder events(List<Event> events) {
      this.events = events;
      return this;
    }
    @Override
    public Dispatcher.Request build() {
      String missing = "";
      if (dispatcherId == null) {
        missing += " dispatcherId";
      }
      // With both unset the message reads "Missing required properties: dispatcherId events".
      if (events == null) {
        missing += " events";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Dispatcher_Request(
          dispatcherId,
          events);
    }
  }

}
