package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.lib.download.store.RemoteDownload;

import java.util.List;

/**
 * Aggregated response of a sync event, contains an optional download identifier and a list of
 * download items.
 */
public abstract class SyncEventResponse {

  /**
   * May be null. downloads, however, is never null once built, because build rejects a missing
   * list.
   */
  @Nullable
  public abstract String downloadId();

  @NonNull
  public abstract List<RemoteDownload> downloads();

  @NonNull
  public static Builder builder() {
    return new AutoValue_SyncEventResponse.Builder();
  }

  public abstract static class Builder {

    @NonNull
    public abstract Builder downloadId(@Nullable String downloadId);

    @NonNull
    public abstract Builder downloads(@NonNull List<RemoteDownload> downloads);

    public abstract SyncEventResponse build();
  }
}
