/*
 * Download state strings that a source-retained StringDef checks through lint, accepting exactly
 * these twelve values for @DownloadState strings. The values are short lower-case tokens, and
 * several differ from their constant names. Code that stores or compares states must therefore use
 * the values, not the names.
 */
package com.raltemex.lib.download.client;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Download states as Strings. */
@StringDef({
  DownloadState.QUEUED,
  DownloadState.READY,
  DownloadState.PLAYING,
  DownloadState.PAUSED,
  DownloadState.FAILED,
  DownloadState.EXPIRED,
  DownloadState.DOWNLOAD_IN_PROGRESS,
  DownloadState.REQUESTED,
  DownloadState.LICENSE_FAILED,
  DownloadState.EARLY_LICENSE_FAILED,
  DownloadState.DONE,
  DownloadState.DELETED
})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadState {
  String QUEUED = "queued";
  String READY = "ready";
  String PLAYING = "playing";
  String PAUSED = "paused";
  String FAILED = "failed";
  String EXPIRED = "expired";
  String DOWNLOAD_IN_PROGRESS = "dip";
  String REQUESTED = "requested";
  String LICENSE_FAILED = "lic_failed";
  String EARLY_LICENSE_FAILED = "early_lic_failed";
  String DONE = "done";
  String DELETED = "deleted";
}
