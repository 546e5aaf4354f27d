/*
 * String constants for download client error codes, grouped by a source-retained StringDef. Lint
 * flags any String annotated @DownloadClientErrorCode that is given some other value. The values
 * are hyphenated lower-case identifiers rather than display text, and matching against them is
 * exact and case-sensitive. A constant's name and value can differ in wording, as with AUTH_ERROR.
 */
package com.raltemex.lib.download.client;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Error codes as Strings. */
@StringDef({
  DownloadClientErrorCode.DOWNLOADER_ERROR,
  DownloadClientErrorCode.SERVER_INTERNAL_ERROR,
  DownloadClientErrorCode.CONNECTIVITY_ERROR,
  DownloadClientErrorCode.STORAGE_ERROR,
  DownloadClientErrorCode.AUTH_ERROR,
  DownloadClientErrorCode.LICENSE_ACQUISITION_ERROR,
  DownloadClientErrorCode.DOWNLOAD_ILLEGAL_STATE
})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadClientErrorCode {
  String DOWNLOADER_ERROR = "downloader-error";
  String SERVER_INTERNAL_ERROR = "server-internal-error";
  String CONNECTIVITY_ERROR = "connectivity-error";
  String STORAGE_ERROR = "storage-error";
  String AUTH_ERROR = "authorization-error";
  String LICENSE_ACQUISITION_ERROR = "license-acquisition-error";
  String DOWNLOAD_ILLEGAL_STATE = "download-illegal-state";
}
