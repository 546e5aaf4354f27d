/*
 * Public face of the verify event request: four required string properties, set through the
 * abstract Builder and built by the package's immutable implementation. The setters take plain
 * String, but build throws IllegalStateException if any was left null.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

public abstract class VerifyEventRequest {

  public static Builder builder() {
    return new AutoValue_VerifyEventRequest.Builder();
  }

  @NonNull
  public abstract String assetId();

  @NonNull
  public abstract String userId();

  @NonNull
  public abstract String packagingTaskId();

  @NonNull
  public abstract String deviceCode();

  public abstract static class Builder {
    public abstract Builder assetId(String assetId);

    public abstract Builder userId(String userId);

    public abstract Builder packagingTaskId(String packagingTaskId);

    public abstract Builder deviceCode(String deviceCode);

    public abstract VerifyEventRequest build();
  }
}
