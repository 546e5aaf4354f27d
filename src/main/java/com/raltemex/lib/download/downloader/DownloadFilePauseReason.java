/*
 * Declares the integer codes for why a file download is paused. @IntDef lets annotated int
 * parameters be checked at build time, and SOURCE retention keeps the annotation out of compiled
 * classes. The nested Mapper turns a code into a readable name.
 */
package com.raltemex.lib.download.downloader;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IntDef of the reasons a file download is paused, with the codes that
 * {@link DownloadContentState} and {@link PauseReasonMapper} give.
 */
@IntDef({
  DownloadFilePauseReason.NONE,
  DownloadFilePauseReason.WAITING_TO_RETRY,
  DownloadFilePauseReason.WAITING_FOR_NETWORK,
  DownloadFilePauseReason.QUEUED_FOR_WIFI,
  DownloadFilePauseReason.PAUSED_BY_USER
})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadFilePauseReason {
  /** No pause reason. */
  int NONE = -1;

  int WAITING_TO_RETRY = 1;

  int WAITING_FOR_NETWORK = 2;

  int QUEUED_FOR_WIFI = 3;

  int PAUSED_BY_USER = 4;

  class Mapper {
    private Mapper() {}

    @NonNull
    public static String toString(@DownloadFilePauseReason int reason) {
      // NONE maps to UNDEFINED rather than to its own constant name. Any other unlisted code, such
      // as 7, yields "UNKNOWN 7" instead of throwing.
      switch (reason) {
        case NONE:
          return "UNDEFINED";
        case WAITING_TO_RETRY:
          return "WAITING_TO_RETRY";
        case WAITING_FOR_NETWORK:
          return "WAITING_FOR_NETWORK";
        case QUEUED_FOR_WIFI:
          return "QUEUED_FOR_WIFI";
        case PAUSED_BY_USER:
          return "PAUSED_BY_USER";
        default:
          return "UNKNOWN " + reason;
      }
    }
  }
}
