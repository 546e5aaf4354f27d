package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * This is a typical server error. It is returned for a response which was not successful.
 */
@AutoValue
public abstract class ServerErrorResponse extends ErrorResponse {

  /**
   * A plain server error with no downloads. DownloadErrorResponse is the variant that carries a
   * download list.
   */
  public static ServerErrorResponse create(@NonNull String errorCode, @NonNull String message) {
    return new AutoValue_ServerErrorResponse(errorCode, message);
  }

  @NonNull
  public abstract String errorCode();

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public abstract String message();
}
