/*
 * An integer key-value entry that routes itself to visitInt, so a visitor can handle it without
 * type checks.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

public class IntParam extends Param<String, Integer> {

  @NonNull public final String key;
  @NonNull public final Integer value;

  public IntParam(@NonNull String key, @NonNull Integer value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final void accept(@NonNull ParamVisitor visitor) {
    visitor.visitInt(this);
  }

  @NonNull
  public String getKey() {
    return key;
  }

  @NonNull
  public Integer getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    IntParam intParam = (IntParam) o;

    // Two entries are equal only when they are of exactly the same class and both key and value
    // match.
    if (key != null ? !key.equals(intParam.key) : intParam.key != null) return false;
    return value != null ? value.equals(intParam.value) : intParam.value == null;
  }

  @Override
  public int hashCode() {
    // Key "a" with value 1 hashes to 31 * 97 + 1 = 3008.
    int result = key != null ? key.hashCode() : 0;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }
}
