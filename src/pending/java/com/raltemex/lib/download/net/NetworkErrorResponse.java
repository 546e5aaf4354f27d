package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * This response happens if there are some issues making a HTTP request to the server on a client
 * side. Typically issue with HTTP connection or request timeout.
 */
@AutoValue
public abstract class NetworkErrorResponse extends ErrorResponse {

  /**
   * Wraps the throwable raised while making the call. The reason must be non-null.
   */
  @NonNull
  public static NetworkErrorResponse create(@NonNull Throwable reason) {
    return new AutoValue_NetworkErrorResponse(reason);
  }

  /**
   * The reason of network error.
   * @return {@link Throwable}
   */
  @SuppressWarnings("unused")
  @NonNull
  public abstract Throwable reason();
}
