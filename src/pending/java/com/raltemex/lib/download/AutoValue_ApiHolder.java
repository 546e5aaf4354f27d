/*
 * Immutable pair of a downloads client and its merged download state, both of which must be
 * non-null at construction. Equality and hashing use both fields, and equals accepts any ApiHolder
 * whose accessors return equal values.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.Downloads;
import com.raltemex.lib.download.store.DownloadMergedState;

final class AutoValue_ApiHolder extends ApiHolder {

  private final Downloads api;
  private final DownloadMergedState mergedState;

  AutoValue_ApiHolder(
      Downloads api,
      DownloadMergedState mergedState) {
    // Failing fast on null lets equals and hashCode dereference both fields without guards.
    if (api == null) {
      throw new NullPointerException("Null api");
    }
    this.api = api;
    if (mergedState == null) {
      throw new NullPointerException("Null mergedState");
    }
    this.mergedState = mergedState;
  }

  @Override
  public Downloads api() {
    return api;
  }

  @Override
  public DownloadMergedState mergedState() {
    return mergedState;
  }

  @Override
  public String toString() {
    return "ApiHolder{"
        + "api=" + api + ", "
        + "mergedState=" + mergedState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApiHolder) {
      ApiHolder that = (ApiHolder) o;
      return (this.api.equals(that.api()))
           && (this.mergedState.equals(that.mergedState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Trace: h = ((1 × 1000003) ^ api.hashCode()) × 1000003 ^ mergedState.hashCode(), with int
    // multiplication wrapping on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.api.hashCode();
    h *= 1000003;
    h ^= this.mergedState.hashCode();
    return h;
  }

}
