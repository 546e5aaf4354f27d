/*
 * Immutable holder for one non-null asset URI key, created by WvnClassicDrmInfo.create. The
 * constructor throws NullPointerException on a null key, so equals and hashCode can dereference
 * it. Two instances are equal exactly when their keys are equal strings, and the hash is 1000003
 * XOR the key's hash.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

final class AutoValue_WvnClassicDrmInfo extends WvnClassicDrmInfo {

  private final String assetUriKey;

  AutoValue_WvnClassicDrmInfo(String assetUriKey) {
    if (assetUriKey == null) {
      throw new NullPointerException("Null assetUriKey");
    }
    this.assetUriKey = assetUriKey;
  }

  @NonNull
  @Override
  public String assetUriKey() {
    return assetUriKey;
  }

  @Override
  public String toString() {
    return "WvnClassicDrmInfo{"
        + "assetUriKey=" + assetUriKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WvnClassicDrmInfo) {
      WvnClassicDrmInfo that = (WvnClassicDrmInfo) o;
      return (this.assetUriKey.equals(that.assetUriKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.assetUriKey.hashCode();
    return h;
  }

}
