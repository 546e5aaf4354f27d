/*
 * Immutable event record holding four string properties (id, event, eventCategory, message) and a
 * long creation time. A Builder collects them, and build() reports every unset property in one
 * IllegalStateException before calling the private constructor, so the stored strings are never
 * null and equals, hashCode and toString use them directly. toBuilder() seeds a Builder from an
 * existing event so a copy can differ in chosen properties.
 */
package com.raltemex.lib.log.v2;

final class AutoValue_TestEvent extends TestEvent {

  private final String id;
  private final String event;
  private final String eventCategory;
  /**
   * A primitive, so equals compares it with == and it always has a value once built.
   */
  private final long createdAt;
  private final String message;

  private AutoValue_TestEvent(
      String id,
      String event,
      String eventCategory,
      long createdAt,
      String message) {
    this.id = id;
    this.event = event;
    this.eventCategory = eventCategory;
    this.createdAt = createdAt;
    this.message = message;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public String eventCategory() {
    return eventCategory;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "TestEvent{"
         + "id=" + id
         + ", event=" + event
         + ", eventCategory=" + eventCategory
         + ", createdAt=" + createdAt
         + ", message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TestEvent) {
      TestEvent that = (TestEvent) o;
      // Every one of the five values must match, and the other object may be any TestEvent subtype
      // read through its accessors.
      return (this.id.equals(that.id()))
           && (this.event.equals(that.event()))
           && (this.eventCategory.equals(that.eventCategory()))
           && (this.createdAt == that.createdAt())
           && (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    h *= 1000003;
    h ^= eventCategory.hashCode();
    h *= 1000003;
    // XOR of the upper and lower 32-bit halves, the same value Long.hashCode gives; for createdAt
    // = 7 the upper half is 0, so 7 is mixed in.
    h ^= (int) ((createdAt >>> 32) ^ createdAt);
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

  @Override
  public TestEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TestEvent.Builder {
    private String id;
    private String event;
    private String eventCategory;
    /**
     * Boxed Long lets null mark an unset time, while 0 stays a valid value.
     */
    private Long createdAt;
    private String message;
    Builder() {
    }
    Builder(TestEvent source) {
      this.id = source.id();
      this.event = source.event();
      this.eventCategory = source.eventCategory();
      // Autoboxing the source's long makes createdAt count as set in the copy.
      this.createdAt = source.createdAt();
      this.message = source.message();
    }
    @Override
    public TestEvent.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public TestEvent.Builder event(String event) {
      this.event = event;
      return this;
    }
    @Override
    public TestEvent.Builder eventCategory(String eventCategory) {
      this.eventCategory = eventCategory;
      return this;
    }
    @Override
    public TestEvent.Builder createdAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public TestEvent.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public TestEvent build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (event == null) {
        missing += " event";
      }
      if (eventCategory == null) {
        missing += " eventCategory";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (message == null) {
        missing += " message";
      }
      // With id and message unset, the message reads "Missing required properties: id message".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TestEvent(
          id,
          event,
          eventCategory,
          createdAt,
          message);
    }
  }

}
