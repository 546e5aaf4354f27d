/*
 * Immutable carrier of either a data value or an ErrorResponse, created by the fromData and
 * fromError factories in SyncResponse, which each pass null for the other field. Both fields are
 * nullable, so equals and hashCode handle null explicitly, and a null field adds 0 to the hash.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.Nullable;

/**
 * Immutable value class for {@link SyncResponse}.
 */
final class AutoValue_SyncResponse<Data> extends SyncResponse<Data> {

  private final Data data;
  private final ErrorResponse error;

  AutoValue_SyncResponse(@Nullable Data data, @Nullable ErrorResponse error) {
    this.data = data;
    this.error = error;
  }

  @Nullable
  @Override
  public Data data() {
    return data;
  }

  @Nullable
  @Override
  public ErrorResponse error() {
    return error;
  }

  @Override
  public String toString() {
    return "SyncResponse{"
        + "data=" + data + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncResponse) {
      SyncResponse<?> that = (SyncResponse<?>) o;
      // Two null data values compare equal, and so do two null errors.
      return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : this.error.hashCode();
    return h;
  }

}
