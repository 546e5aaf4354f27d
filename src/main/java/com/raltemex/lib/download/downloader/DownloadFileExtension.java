/*
 * File extension strings, without a leading dot, that lint accepts for @DownloadFileExtension
 * values. The trailing comma in the StringDef list is legal Java array syntax.
 */
package com.raltemex.lib.download.downloader;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
  DownloadFileExtension.M4S,
  DownloadFileExtension.MPD,
  DownloadFileExtension.WVM,
})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadFileExtension {
  String M4S = "m4s";
  String MPD = "mpd";
  String WVM = "wvm";
}
