/*
 * Status values of a download task, written as upper-case strings identical to their constant
 * names. The StringDef limits annotated Strings to these five only at lint time, because source
 * retention leaves nothing at runtime.
 */
package com.raltemex.lib.download.client;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Status of a download task. */
@StringDef({
  DownloadEventStatus.PENDING,
  DownloadEventStatus.PAUSED,
  DownloadEventStatus.RUNNING,
  DownloadEventStatus.COMPLETED,
  DownloadEventStatus.FAILED
})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadEventStatus {
  String PENDING = "PENDING";
  String PAUSED = "PAUSED";
  String RUNNING = "RUNNING";
  String COMPLETED = "COMPLETED";
  String FAILED = "FAILED";
}
