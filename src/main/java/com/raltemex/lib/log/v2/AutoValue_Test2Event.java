/*
 * Immutable event record with four string properties (id, event, eventCategory, message) and a
 * long creation time. Its Builder holds the values until build(), which names every unset property
 * in a single IllegalStateException and only then calls the private constructor, so equals and
 * hashCode can dereference all fields. toBuilder() starts a new Builder from an existing event so
 * one value can be swapped in a changed copy.
 */
package com.raltemex.lib.log.v2;

final class AutoValue_Test2Event extends Test2Event {

  private final String id;
  private final String event;
  private final String eventCategory;
  /**
   * Held as a primitive, so it cannot be null and is compared with == in equals.
   */
  private final long createdAt;
  private final String message;

  private AutoValue_Test2Event(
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
    return "Test2Event{"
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
    if (o instanceof Test2Event) {
      Test2Event that = (Test2Event) o;
      // Instances of any Test2Event subtype can be equal when all five values match.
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
    // Folds the high 32 bits into the low ones, as Long.hashCode does: createdAt = 2^32 + 5 gives
    // 1 ^ (2^32 + 5) = 2^32 + 4, which casts to 4.
    h ^= (int) ((createdAt >>> 32) ^ createdAt);
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

  @Override
  public Test2Event.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Test2Event.Builder {
    private String id;
    private String event;
    private String eventCategory;
    /**
     * Boxed so null can mean not yet set; a primitive would default to 0 and an unset time could
     * not be told from a real zero.
     */
    private Long createdAt;
    private String message;
    Builder() {
    }
    Builder(Test2Event source) {
      this.id = source.id();
      this.event = source.event();
      this.eventCategory = source.eventCategory();
      // The source's long is autoboxed, so a copied builder counts createdAt as set.
      this.createdAt = source.createdAt();
      this.message = source.message();
    }
    @Override
    public Test2Event.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Test2Event.Builder event(String event) {
      this.event = event;
      return this;
    }
    @Override
    public Test2Event.Builder eventCategory(String eventCategory) {
      this.eventCategory = eventCategory;
      return this;
    }
    @Override
    public Test2Event.Builder createdAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Test2Event.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public Test2Event build() {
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
      // Only a never-called createdAt(long) leaves this null; passing 0 counts as set.
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Test2Event(
          id,
          event,
          eventCategory,
          createdAt,
          message);
    }
  }

}
