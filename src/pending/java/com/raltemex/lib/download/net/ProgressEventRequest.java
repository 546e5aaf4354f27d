/*
 * Progress report for one download by one user, tagged with a fixed event type. builder presets
 * type to "report_progress", and both type() and its setter are package-private, so code outside
 * the package cannot set a different type. visit routes the request to SyncApi's
 * ProgressEventRequest overload.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Progress report from the app instance towards the server.
 */
@AutoValue
public abstract class ProgressEventRequest extends EventRequest {

  public static Builder builder() {
    return new AutoValue_ProgressEventRequest.Builder().type("report_progress");
  }

  @NonNull
  abstract String type();

  @NonNull
  public abstract String userId();

  @NonNull
  public abstract String downloadId();

  public abstract int progress();

  @Override
  final SyncResponse<SyncEventResponse> visit(@NonNull SyncApi syncApi) {
    return syncApi.sendEvent(this);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    abstract Builder type(String type);

    public abstract Builder userId(String userId);

    public abstract Builder downloadId(String downloadId);

    public abstract Builder progress(int progress);

    public abstract ProgressEventRequest build();
  }
}
