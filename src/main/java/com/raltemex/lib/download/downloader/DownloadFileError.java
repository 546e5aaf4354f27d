/*
 * Integer codes for per-file download failures, with helpers to classify them and turn them into
 * text. Library-specific failures use the 1000 range, and NONE (-1) marks an unset value. Real
 * HTTP status codes such as 404 share the same int space. That is why classification goes by
 * numeric range rather than by the listed constants.
 */
package com.raltemex.lib.download.downloader;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IntDef of constants identifying possible errors that can occur during downloading of a single
 * file.
 */
@IntDef({
  DownloadFileError.NONE,
  DownloadFileError.UNKNOWN,
  DownloadFileError.FILE_ERROR,
  DownloadFileError.UNHANDLED_HTTP_CODE,
  DownloadFileError.HTTP_DATA_ERROR,
  DownloadFileError.TOO_MANY_REDIRECTS,
  DownloadFileError.INSUFFICIENT_SPACE,
  DownloadFileError.DEVICE_NOT_FOUND,
  DownloadFileError.CANNOT_RESUME,
  DownloadFileError.FILE_ALREADY_EXISTS,
  DownloadFileError.ERROR_BLOCKED,
  DownloadFileError.SOURCE_FILE_NOT_FOUND
})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadFileError {
  /** Used as undefined default value. */
  int NONE = -1;

  int UNKNOWN = 1000;

  int FILE_ERROR = 1001;

  int UNHANDLED_HTTP_CODE = 1002;

  int HTTP_DATA_ERROR = 1004;

  int TOO_MANY_REDIRECTS = 1005;

  int INSUFFICIENT_SPACE = 1006;

  int DEVICE_NOT_FOUND = 1007;

  int CANNOT_RESUME = 1008;

  int FILE_ALREADY_EXISTS = 1009;

  int ERROR_BLOCKED = 1010;

  /** HTTP not found code. */
  int SOURCE_FILE_NOT_FOUND = 404;

  class Type {
    private Type() {}

    /**
     * This is a range check only. 404 and any other value from 400 through 599 return true, while
     * NONE and every 1000-range constant return false.
     */
    public static boolean isHttpRFCStandardError(@DownloadFileError int errorCode) {
      return errorCode >= 400 && errorCode < 600;
    }
  }

  class Mapper {
    private Mapper() {}

    @NonNull
    public static String toString(@DownloadFileError int code) {
      // Each named constant maps to its constant name, except NONE, which prints as UNDEFINED.
      switch (code) {
        case NONE:
          return "UNDEFINED";
        case SOURCE_FILE_NOT_FOUND:
          return "SOURCE_FILE_NOT_FOUND";
        case UNKNOWN:
          return "UNKNOWN";
        case FILE_ERROR:
          return "FILE_ERROR";
        case UNHANDLED_HTTP_CODE:
          return "UNHANDLED_HTTP_CODE";
        case HTTP_DATA_ERROR:
          return "HTTP_DATA_ERROR";
        case TOO_MANY_REDIRECTS:
          return "TOO_MANY_REDIRECTS";
        case INSUFFICIENT_SPACE:
          return "INSUFFICIENT_SPACE";
        case DEVICE_NOT_FOUND:
          return "DEVICE_NOT_FOUND";
        case CANNOT_RESUME:
          return "CANNOT_RESUME";
        case FILE_ALREADY_EXISTS:
          return "FILE_ALREADY_EXISTS";
        case ERROR_BLOCKED:
          return "ERROR_BLOCKED";
        // Any value without a case, such as a 500 server error, prints as "HTTP CODE 500".
        // Unlisted numbers that are not HTTP codes also end up here.
        default:
          return "HTTP CODE " + code;
      }
    }
  }
}
