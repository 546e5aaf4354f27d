/*
 * Immutable value type holding three required strings, created only through the nested Builder,
 * whose build() rejects any unset property before calling the private constructor. Because of that
 * check the fields are never null, so equals, hashCode and toString use them without null checks.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.NonNull;

final class AutoValue_DownloadData extends DownloadData {

  private final String assetId;
  private final String variantId;
  private final String deviceCode;

  /**
   * Private; build() is the only caller, and only after confirming that all three arguments are
   * non-null.
   */
  private AutoValue_DownloadData(String assetId, String variantId, String deviceCode) {
    this.assetId = assetId;
    this.variantId = variantId;
    this.deviceCode = deviceCode;
  }

  @NonNull
  @Override
  public String assetId() {
    return assetId;
  }

  @NonNull
  @Override
  public String variantId() {
    return variantId;
  }

  @NonNull
  @Override
  public String deviceCode() {
    return deviceCode;
  }

  @Override
  public String toString() {
    return "DownloadData{"
        + "assetId=" + assetId + ", "
        + "variantId=" + variantId + ", "
        + "deviceCode=" + deviceCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DownloadData and compares through its accessors, so equality does not depend on
    // the concrete class.
    if (o instanceof DownloadData) {
      DownloadData that = (DownloadData) o;
      return (this.assetId.equals(that.assetId()))
           && (this.variantId.equals(that.variantId()))
           && (this.deviceCode.equals(that.deviceCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over each field in declaration order; starting from 1, the first step
    // gives 1000003 before the assetId hash is xored in, and later products overflow and wrap
    // silently.
    int h = 1;
    h *= 1000003;
    h ^= this.assetId.hashCode();
    h *= 1000003;
    h ^= this.variantId.hashCode();
    h *= 1000003;
    h ^= this.deviceCode.hashCode();
    return h;
  }

  static final class Builder extends DownloadData.Builder {
    private String assetId;
    private String variantId;
    private String deviceCode;
    Builder() {
    }
    /**
     * Prefills every property from an existing instance so single fields can be changed and a new
     * value rebuilt.
     */
    Builder(DownloadData source) {
      this.assetId = source.assetId();
      this.variantId = source.variantId();
      this.deviceCode = source.deviceCode();
    }
    /**
     * Setters store values without checking, including null; validation happens only in build().
     */
    @Override
    public DownloadData.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public DownloadData.Builder variantId(String variantId) {
      this.variantId = variantId;
      return this;
    }
    @Override
    public DownloadData.Builder deviceCode(String deviceCode) {
      this.deviceCode = deviceCode;
      return this;
    }
    @Override
    public DownloadData build() {
      // Collects the names of every unset property so one exception reports all of them; with only
      // variantId unset the message is "Missing required properties: variantId".
      String missing = "";
      if (this.assetId == null) {
        missing += " assetId";
      }
      if (this.variantId == null) {
        missing += " variantId";
      }
      if (this.deviceCode == null) {
        missing += " deviceCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DownloadData(
          this.assetId,
          this.variantId,
          this.deviceCode);
    }
  }

}
