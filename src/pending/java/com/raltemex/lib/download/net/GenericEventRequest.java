/*
 * Event request carrying a free-form type string, a download id and a user id. Its visit override
 * hands itself to the GenericEventRequest overload of SyncApi.sendEvent, so callers holding only
 * an EventRequest still reach the matching handler.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Generic event request, no special rules applied.
 */
@AutoValue
public abstract class GenericEventRequest extends EventRequest {

  @NonNull
  public static Builder builder() {
    return new AutoValue_GenericEventRequest.Builder();
  }

  @NonNull
  public abstract String type();

  @NonNull
  public abstract String downloadId();

  @NonNull
  public abstract String userId();

  /**
   * final, so no subclass can send this request to a different overload.
   */
  @Override
  final SyncResponse<SyncEventResponse> visit(@NonNull SyncApi syncApi) {
    return syncApi.sendEvent(this);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder type(@NonNull String eventType);

    public abstract Builder downloadId(@NonNull String downloadId);

    public abstract Builder userId(String userId);

    public abstract GenericEventRequest build();
  }
}
