package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Error encapsulating type, which holds either data or error reference. The basic idea is
 * that if a method needs to return data and support variety of errors, then it can do it via
 * this type.
 */
public abstract class SyncResponse<Data> {

  /**
   * These factories set exactly one of data and error. Callers can test error() for null to tell
   * success from failure.
   */
  @NonNull
  public static <Data> SyncResponse<Data> fromData(@NonNull Data data) {
    return new AutoValue_SyncResponse<>(data, null);
  }

  @NonNull
  public static <Data> SyncResponse<Data> fromError(@NonNull ErrorResponse errorResponse) {
    return new AutoValue_SyncResponse<>(null, errorResponse);
  }

  @Nullable
  public abstract Data data();

  @Nullable
  public abstract ErrorResponse error();
}
