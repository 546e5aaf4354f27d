package com.raltemex.lib.download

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
    1 -> "Waiting for Retry"
    2 -> "Waiting for Network"
    3 -> "Waiting for WIFI"
    else -> "Unknown"
  }
}
