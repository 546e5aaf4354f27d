/*
 * Holds the parameter key names shared by the collector and the logger, plus a state name constant
 * for queued downloads.
 */
package com.raltemex.lib.download.event

object DownloadEvents {

    const val IDLE_MODE = "idle_mode"
    const val POWER_SAVE_MODE = "power_save_mode"
    const val IS_FAILURE = "is_failure"
    const val FROM_STATE = "from_state"
    const val TO_STATE = "to_state"
    const val LOCAL_DOWNLOAD_ID = "local_download_id"

    object State {
        const val QUEUED = "queued"
    }
}
