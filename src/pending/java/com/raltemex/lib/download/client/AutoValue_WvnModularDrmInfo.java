/*
 * Immutable holder for a non-null key set byte array, created by WvnModularDrmInfo.create. The
 * array is stored by reference, so the package-private accessor exposes the same bytes. Equality
 * and hashing go by content through Arrays.equals and Arrays.hashCode, so two distinct arrays
 * holding the same bytes give equal instances with equal hashes.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

import java.util.Arrays;

final class AutoValue_WvnModularDrmInfo extends WvnModularDrmInfo {

  private final byte[] keySetId;

  AutoValue_WvnModularDrmInfo(byte[] keySetId) {
    if (keySetId == null) {
      throw new NullPointerException("Null keySetId");
    }
    this.keySetId = keySetId;
  }

  @NonNull
  @Override
  byte[] keySetId() {
    return keySetId;
  }

  @Override
  public String toString() {
    return "WvnModularDrmInfo{"
        + "keySetId=" + java.util.Arrays.toString(keySetId)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WvnModularDrmInfo) {
      WvnModularDrmInfo that = (WvnModularDrmInfo) o;
      return Arrays.equals(this.keySetId, (that instanceof AutoValue_WvnModularDrmInfo) ? ((AutoValue_WvnModularDrmInfo) that).keySetId : that.keySetId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Arrays.hashCode(this.keySetId);
    return h;
  }

}
