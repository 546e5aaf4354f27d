/*
 * Holds a non-null pair of dates, last update and expiry. It checks for null in its own
 * package-visible constructor rather than through a builder, and equals and hashCode compare and
 * mix both dates.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Date;

@SuppressWarnings("all")
final class AutoValue_ServerDates extends ServerDates {

  private final Date updatedAt;
  private final Date expiresAt;

  /**
   * Checks updatedAt before expiresAt, so when both are null the exception message names
   * updatedAt.
   */
  AutoValue_ServerDates(
      Date updatedAt,
      Date expiresAt) {
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
    if (expiresAt == null) {
      throw new NullPointerException("Null expiresAt");
    }
    this.expiresAt = expiresAt;
  }

  @NonNull
  @Override
  public Date updatedAt() {
    return updatedAt;
  }

  @NonNull
  @Override
  public Date expiresAt() {
    return expiresAt;
  }

  @Override
  public String toString() {
    return "ServerDates{"
        + "updatedAt=" + updatedAt + ", "
        + "expiresAt=" + expiresAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerDates) {
      ServerDates that = (ServerDates) o;
      return (this.updatedAt.equals(that.updatedAt()))
           && (this.expiresAt.equals(that.expiresAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both dates at the epoch, each Date hash is 0, and the result is 1000003 squared wrapped
    // to an int, -721379959.
    int h = 1;
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    h *= 1000003;
    h ^= this.expiresAt.hashCode();
    return h;
  }

}
