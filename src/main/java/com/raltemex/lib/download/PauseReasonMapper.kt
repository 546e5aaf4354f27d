package com.raltemex.lib.download

import com.raltemex.lib.download.downloader.DownloadFilePauseReason

/**
 * Maps download pause reason to a human readable string value
 */
class PauseReasonMapper {

  /**
   * Maps download pause reason to a human readable string value
   *
   * @param reason Download pause reason
   */
  fun map(reason: Int) = when (reason) {
    // Codes outside 1 to 3, including 0, map to "Unknown".
    DownloadFilePauseReason.WAITING_TO_RETRY -> "Waiting for Retry"
    DownloadFilePauseReason.WAITING_FOR_NETWORK -> "Waiting for Network"
    DownloadFilePauseReason.QUEUED_FOR_WIFI -> "Waiting for WIFI"
    else -> "Unknown"
  }
}
