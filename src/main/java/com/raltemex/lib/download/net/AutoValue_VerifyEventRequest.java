/*
 * Immutable VerifyEventRequest holding four required strings: asset id, user id, packaging task id
 * and device code. Values enter only through the nested Builder, whose build rejects any unset
 * field before the private constructor runs, so the accessors, equals and hashCode use each field
 * without null checks. Equality compares against any VerifyEventRequest through its accessors.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

final class AutoValue_VerifyEventRequest extends VerifyEventRequest {

  private final String assetId;
  private final String userId;
  private final String packagingTaskId;
  private final String deviceCode;

  /**
   * Private so that the Builder is the only way in; the NonNull markers hold because build checks
   * every argument first.
   */
  private AutoValue_VerifyEventRequest(
      @NonNull String assetId,
      @NonNull String userId,
      @NonNull String packagingTaskId,
      @NonNull String deviceCode) {
    this.assetId = assetId;
    this.userId = userId;
    this.packagingTaskId = packagingTaskId;
    this.deviceCode = deviceCode;
  }

  @NonNull
  @Override
  public String assetId() {
    return assetId;
  }

  @NonNull
  @Override
  public String userId() {
    return userId;
  }

  @NonNull
  @Override
  public String packagingTaskId() {
    return packagingTaskId;
  }

  @NonNull
  @Override
  public String deviceCode() {
    return deviceCode;
  }

  @Override
  public String toString() {
    return "VerifyEventRequest{"
        + "assetId=" + assetId + ", "
        + "userId=" + userId + ", "
        + "packagingTaskId=" + packagingTaskId + ", "
        + "deviceCode=" + deviceCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyEventRequest) {
      VerifyEventRequest that = (VerifyEventRequest) o;
      // All four fields must match with String.equals; there is no null handling because build
      // never lets a null through.
      return (this.assetId.equals(that.assetId()))
           && (this.userId.equals(that.userId()))
           && (this.packagingTaskId.equals(that.packagingTaskId()))
           && (this.deviceCode.equals(that.deviceCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs the next field's hash, four times in declaration order, with
    // overflow wrapping; reordering the fields changes every hash value.
    int h = 1;
    h *= 1000003;
    h ^= this.assetId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    h *= 1000003;
    h ^= this.packagingTaskId.hashCode();
    h *= 1000003;
    h ^= this.deviceCode.hashCode();
    return h;
  }

  static final class Builder extends VerifyEventRequest.Builder {
    private String assetId;
    private String userId;
    private String packagingTaskId;
    private String deviceCode;

    Builder() {
    }

    /**
     * Copies an existing request's values, so build succeeds again unless a setter is later given
     * null.
     */
    Builder(VerifyEventRequest source) {
      this.assetId = source.assetId();
      this.userId = source.userId();
      this.packagingTaskId = source.packagingTaskId();
      this.deviceCode = source.deviceCode();
    }

    @Override
    public VerifyEventRequest.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }

    @Override
    public VerifyEventRequest.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public VerifyEventRequest.Builder packagingTaskId(String packagingTaskId) {
      this.packagingTaskId = packagingTaskId;
      return this;
    }

    @Override
    public VerifyEventRequest.Builder deviceCode(String deviceCode) {
      this.deviceCode = deviceCode;
      return this;
    }

    @Override
    public VerifyEventRequest build() {
      // Collects the name of each unset field in order; with userId and deviceCode unset, for
      // example, the message reads "Missing required properties: userId deviceCode".
      String missing = "";
      if (this.assetId == null) {
        missing += " assetId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.packagingTaskId == null) {
        missing += " packagingTaskId";
      }
      if (this.deviceCode == null) {
        missing += " deviceCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VerifyEventRequest(
          this.assetId,
          this.userId,
          this.packagingTaskId,
          this.deviceCode);
    }
  }

}
