package com.raltemex.lib.download.store;

import android.support.annotation.NonNull;

/**
 * Download error report.
 *
 * <p>
 * You can create custom implementation of this class.
 */
public abstract class DownloadReport {

  /**
   * Generates a string representation of an error.
   *
   * @param errorType error type
   * @return error representation
   */
  @NonNull
  public abstract String generate(@NonNull final String errorType);
}
