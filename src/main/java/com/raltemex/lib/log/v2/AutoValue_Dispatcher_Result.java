/*
 * Immutable report of which events one dispatcher failed to deliver, built only through its
 * Builder. build() rejects a null ID or list, naming every missing one, so the unchecked private
 * constructor, equals and hashCode work with non-null values; an empty failure list is accepted.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

final class AutoValue_Dispatcher_Result extends Dispatcher.Result {

  private final String dispatcherId;
  private final List<Event> failedEvents;

  private AutoValue_Dispatcher_Result(
      String dispatcherId,
      List<Event> failedEvents) {
    this.dispatcherId = dispatcherId;
    // The list is kept by reference, so changes made to it afterwards are visible through
    // failedEvents(), equals and hashCode.
    this.failedEvents = failedEvents;
  }

  @NonNull
  @Override
  public String dispatcherId() {
    return dispatcherId;
  }

  @NonNull
  @Override
  public List<Event> failedEvents() {
    return failedEvents;
  }

  @Override
  public String toString() {
    return "Result{"
         + "dispatcherId=" + dispatcherId
         + ", failedEvents=" + failedEvents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Dispatcher.Result subtype can compare equal, since the other side is read through its
    // accessors.
    if (o instanceof Dispatcher.Result) {
      Dispatcher.Result that = (Dispatcher.Result) o;
      return (this.dispatcherId.equals(that.dispatcherId()))
           && (this.failedEvents.equals(that.failedEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= dispatcherId.hashCode();
    h *= 1000003;
    // The result is ((1000003 ^ idHash) * 1000003) ^ listHash, with int multiplication wrapping on
    // overflow.
    h ^= failedEvents.hashCode();
    return h;
  }

  static final class Builder extends Dispatcher.Result.Builder {
    private String dispatcherId;
    private List<Event> failedEvents;
    Builder() {
    }
    Builder(Dispatcher.Result source) {
      this.dispatcherId = source.dispatcherId();
      this.failedEvents = source.failedEvents();
    }
    @Override
    public Dispatcher.Result.Builder dispatcherId(String dispatcherId) {
      this.dispatcherId = dispatcherId;
      return this;
    }
    @Override
    public Dispatcher.Result.Builder failedEvents(List<Event> failedEvents) {
      this.failedEvents = failedEvents;
      return this;
    }
    @Override
    public Dispatcher.Result build() {
      String missing = "";
      // Both checks run before throwing, so one exception names every unset property, e.g. "
      // dispatcherId failedEvents".
      if (dispatcherId == null) {
        missing += " dispatcherId";
      }
      if (failedEvents == null) {
        missing += " failedEvents";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Dispatcher_Result(
          dispatcherId,
          failedEvents);
    }
  }

}
