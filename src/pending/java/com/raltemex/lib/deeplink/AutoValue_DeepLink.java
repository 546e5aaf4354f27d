/*
 * Immutable value holding a URI string and a parameter Bundle. The constructor rejects null for
 * either with a NullPointerException, so equals and hashCode can dereference both fields freely.
 */
package com.raltemex.lib.deeplink;

import android.os.Bundle;
import android.support.annotation.NonNull;

final class AutoValue_DeepLink extends DeepLink {

  private final String uri;
  private final Bundle params;

  AutoValue_DeepLink(
      String uri,
      Bundle params) {
    if (uri == null) {
      throw new NullPointerException("Null uri");
    }
    this.uri = uri;
    if (params == null) {
      throw new NullPointerException("Null params");
    }
    this.params = params;
  }

  @NonNull
  @Override
  public String uri() {
    return uri;
  }

  @NonNull
  @Override
  public Bundle params() {
    return params;
  }

  @Override
  public String toString() {
    return "DeepLink{"
        + "uri=" + uri + ", "
        + "params=" + params
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DeepLink and compares through its accessors, so other subclasses with equal
    // values count as equal.
    if (o instanceof DeepLink) {
      DeepLink that = (DeepLink) o;
      return (this.uri.equals(that.uri()))
           && (this.params.equals(that.params()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1000003 ^ uri.hashCode()) * 1000003) ^ params.hashCode() with int overflow
    // wrapping, over the same two fields equals compares.
    int h = 1;
    h *= 1000003;
    h ^= this.uri.hashCode();
    h *= 1000003;
    h ^= this.params.hashCode();
    return h;
  }

}
