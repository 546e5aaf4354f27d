/*
 * Immutable pair of a field name and an ascending flag, held by DownloadQuery as its sort
 * condition. The constructor rejects a null field with a NullPointerException. That lets equals
 * and hashCode call the field's methods without null checks.
 */
package com.raltemex.lib.download.store;

import android.support.annotation.NonNull;

final class AutoValue_DownloadQuery_SortCondition extends DownloadQuery.SortCondition {

  private final String field;
  private final boolean asc;

  AutoValue_DownloadQuery_SortCondition(
      String field,
      boolean asc) {
    if (field == null) {
      throw new NullPointerException("Null field");
    }
    this.field = field;
    this.asc = asc;
  }

  @NonNull
  @Override
  public String field() {
    return field;
  }

  @Override
  public boolean asc() {
    return asc;
  }

  @Override
  public String toString() {
    return "SortCondition{"
        + "field=" + field + ", "
        + "asc=" + asc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadQuery.SortCondition) {
      DownloadQuery.SortCondition that = (DownloadQuery.SortCondition) o;
      return (this.field.equals(that.field()))
           && (this.asc == that.asc());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: field "a" (hash 97) gives 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970. The
    // asc step then multiplies again and XORs in 1231 for true or 1237 for false.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= field.hashCode();
    h1 *= 1000003;
    h1 ^= asc ? 1231 : 1237;
    return h1;
  }

}
