/*
 * Immutable holder for one non-null string, with equality, hashing and toString all based on that
 * single value.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

final class AutoValue_LicenseRequest extends LicenseRequest {

  private final String value;

  AutoValue_LicenseRequest(
      String value) {
    // Null is rejected here, so equals and hashCode can dereference value without further checks.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @NonNull
  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "LicenseRequest{"
         + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LicenseRequest is accepted, not only this class, and it is compared through its value()
    // accessor.
    if (o instanceof LicenseRequest) {
      LicenseRequest that = (LicenseRequest) o;
      return (this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is just the string's hash XORed with a fixed odd constant.
    int h = 1000003;
    h ^= this.value.hashCode();
    return h;
  }

}
