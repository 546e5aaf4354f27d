package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.raltemex.lib.download.store.RemoteDownload;

import java.util.List;

/**
 * Server error response which includes list of downloads embedded with the error response.
 */
@AutoValue
public abstract class DownloadErrorResponse extends ErrorResponse {

  /**
   * errorCode fills statusCode(), and the download list travels together with the error.
   */
  public static DownloadErrorResponse create(@NonNull String errorCode,
                                             @NonNull String message,
                                             @NonNull List<RemoteDownload> hintDownloads) {
    return new AutoValue_DownloadErrorResponse(errorCode, message, hintDownloads);
  }

  public abstract String statusCode();

  public abstract String message();

  /**
   * This is what makes DownloadErrorResponse distinct from regular {@link ErrorResponse}.
   * @return list of downloads included with the error.
   */
  @SuppressWarnings("WeakerAccess")
  @NonNull
  public abstract List<RemoteDownload> downloads();
}
