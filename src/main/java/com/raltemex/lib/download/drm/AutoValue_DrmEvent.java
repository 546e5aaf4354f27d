/*
 * Immutable value holding three optional strings (error type, status type, message) for a DRM
 * event. The constructor is private, so the nested Builder is the only way to build one. The
 * Builder setters store values unchecked and build() passes them straight through, so any field
 * may be null. equals and hashCode both treat null as a real value, which keeps them consistent.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.Nullable;

final class AutoValue_DrmEvent extends DrmEvent {

  private final String errorType;
  private final String statusType;
  private final String message;

  /**
   * Stores the arguments as given; null is allowed for every field and nothing is validated here.
   */
  private AutoValue_DrmEvent(
      @Nullable String errorType,
      @Nullable String statusType,
      @Nullable String message) {
    this.errorType = errorType;
    this.statusType = statusType;
    this.message = message;
  }

  @Nullable
  @Override
  public String errorType() {
    return errorType;
  }

  @Nullable
  @Override
  public String statusType() {
    return statusType;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "DrmEvent{"
        + "errorType=" + errorType + ", "
        + "statusType=" + statusType + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DrmEvent) {
      DrmEvent that = (DrmEvent) o;
      // Compares against any DrmEvent through its accessors, so another implementation with the
      // same three values is equal; two nulls count as a match, e.g. both messages null.
      return ((this.errorType == null) ? (that.errorType() == null) : this.errorType.equals(that.errorType()))
           && ((this.statusType == null) ? (that.statusType() == null) : this.statusType.equals(that.statusType()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, matching equals, which treats two nulls as equal.
    h ^= (errorType == null) ? 0 : errorType.hashCode();
    h *= 1000003;
    h ^= (statusType == null) ? 0 : statusType.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

  static final class Builder extends DrmEvent.Builder {
    private String errorType;
    private String statusType;
    private String message;
    Builder() {
    }
    /**
     * Starts from an existing event's values so callers can change some fields and build an
     * altered copy.
     */
    Builder(DrmEvent source) {
      this.errorType = source.errorType();
      this.statusType = source.statusType();
      this.message = source.message();
    }
    @Override
    public DrmEvent.Builder errorType(@Nullable String errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public DrmEvent.Builder statusType(@Nullable String statusType) {
      this.statusType = statusType;
      return this;
    }
    @Override
    public DrmEvent.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public DrmEvent build() {
      return new AutoValue_DrmEvent(
          this.errorType,
          this.statusType,
          this.message);
    }
  }

}
