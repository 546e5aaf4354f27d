package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * App sends this event when a new download starts.
 */
@AutoValue
public abstract class CreateEventRequest extends EventRequest {
  @NonNull
  public static Builder builder() {
    return new AutoValue_CreateEventRequest.Builder();
  }

  /**
   * Double dispatch picks the SyncApi overload for CreateEventRequest, so each request type gets
   * its own mapping without instanceof checks.
   */
  @Override
  final SyncResponse<SyncEventResponse> visit(@NonNull SyncApi syncApi) {
    return syncApi.sendEvent(this);
  }

  /**
   * User identifier of the event.
   * @return userId
   */
  @NonNull
  public abstract String userId();

  /**
   * Identifier of the catalogue item being downloaded.
   * @return assetId
   */
  @NonNull
  public abstract String assetId();

  /**
   * Device ID of the device initiator of download.
   * @return deviceCode
   */
  @NonNull
  public abstract String deviceCode();

  /**
   * Packaging task identifier.
   * @return packagingTaskId
   */
  @NonNull
  public abstract String packagingTaskId();

  /**
   * All four properties are non-null, so build throws IllegalStateException if any is left unset.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder userId(@NonNull String userId);

    public abstract Builder assetId(@NonNull String mediaId);

    public abstract Builder deviceCode(@NonNull String deviceCode);

    public abstract Builder packagingTaskId(@NonNull String packagingTaskId);

    public abstract CreateEventRequest build();
  }
}
