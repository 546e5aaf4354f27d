/*
 * Immutable DRM response holding an optional error type and an optional message, either of which
 * may be null. Equality treats two nulls as a match, and hashing gives a null field a hash of 0,
 * so the two stay consistent.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.Nullable;

final class AutoValue_DrmResponse extends DrmResponse {

  private final String errorType;
  private final String message;

  /**
   * Package-private with no builder; both values are stored as given, nulls included.
   */
  AutoValue_DrmResponse(
      @Nullable String errorType,
      @Nullable String message) {
    this.errorType = errorType;
    this.message = message;
  }

  @Nullable
  @Override
  public String errorType() {
    return errorType;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "DrmResponse{"
        + "errorType=" + errorType + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DrmResponse) {
      DrmResponse that = (DrmResponse) o;
      // Compares through the other object's accessors, so any DrmResponse with the same values is
      // equal.
      return ((this.errorType == null) ? (that.errorType() == null) : this.errorType.equals(that.errorType()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (errorType == null) ? 0 : errorType.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

}
