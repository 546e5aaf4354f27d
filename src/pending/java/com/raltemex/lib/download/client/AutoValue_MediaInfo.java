/*
 * Wraps a single non-null content path as an immutable value, with equality and hashing based on
 * that path alone.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

/**
 * AutoValue for {@link MediaInfo}.
 *
 */
final class AutoValue_MediaInfo extends MediaInfo {

  private final String contentPath;

  AutoValue_MediaInfo(
      String contentPath) {
    // Fails immediately on a null path, because equals and hashCode dereference the field without
    // checks.
    if (contentPath == null) {
      throw new NullPointerException("Null contentPath");
    }
    this.contentPath = contentPath;
  }

  @NonNull
  @Override
  public String contentPath() {
    return contentPath;
  }

  @Override
  public String toString() {
    return "MediaInfo{"
        + "contentPath=" + contentPath
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MediaInfo) {
      MediaInfo that = (MediaInfo) o;
      return (this.contentPath.equals(that.contentPath()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a path whose hashCode is 97, the result is 1000003 XOR 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.contentPath.hashCode();
    return h;
  }

}
