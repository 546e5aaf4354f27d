/*
 * Code and message taken from an unsuccessful server response; BaseResponseMapper copies both into
 * a ServerErrorResponse. Both are declared NonNull and set through the Builder.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Structured error extracted from an unsuccessful server response.
 */
@AutoValue
abstract class ServerError {

  @NonNull
  public static Builder builder() {
    return new AutoValue_ServerError.Builder();
  }

  @NonNull
  public abstract String message();

  @NonNull
  public abstract String code();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder message(String message);
    public abstract Builder code(String code);

    public abstract ServerError build();
  }
}
