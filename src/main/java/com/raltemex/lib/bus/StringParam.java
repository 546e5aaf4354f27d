/*
 * A string key-value entry that routes itself to visitString, so a visitor can handle it without
 * type checks.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

public class StringParam extends Param<String, String> {

  @NonNull public final String key;
  @NonNull public final String value;

  public StringParam(@NonNull String key, @NonNull String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final void accept(@NonNull ParamVisitor visitor) {
    visitor.visitString(this);
  }

  @NonNull
  public String getKey() {
    return key;
  }

  @NonNull
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    StringParam that = (StringParam) o;

    // Two entries are equal only when they are of exactly the same class and both key and value
    // match.
    if (key != null ? !key.equals(that.key) : that.key != null) return false;
    return value != null ? value.equals(that.value) : that.value == null;
  }

  @Override
  public int hashCode() {
    // Key "a" with value "b" hashes to 31 * 97 + 98 = 3105.
    int result = key != null ? key.hashCode() : 0;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }
}
