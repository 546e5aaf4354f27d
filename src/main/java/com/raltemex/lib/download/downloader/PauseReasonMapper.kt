/*
 * Translates an Android DownloadManager pause-reason code into the library's own pause-reason
 * value, through one stateless shared instance.
 */
package com.raltemex.lib.download.downloader

import android.app.DownloadManager.PAUSED_QUEUED_FOR_WIFI
import android.app.DownloadManager.PAUSED_WAITING_FOR_NETWORK
import android.app.DownloadManager.PAUSED_WAITING_TO_RETRY
import com.raltemex.lib.download.ToDomainEntityMapper

class PauseReasonMapper : ToDomainEntityMapper<Int, Int> {

    // Known native pause reasons keep their codes; any other reason becomes 4.
    override fun toDomainEntity(input: Int): Int = when (input) {
        PAUSED_WAITING_TO_RETRY -> DownloadFilePauseReason.WAITING_TO_RETRY
        PAUSED_WAITING_FOR_NETWORK -> DownloadFilePauseReason.WAITING_FOR_NETWORK
        PAUSED_QUEUED_FOR_WIFI -> DownloadFilePauseReason.QUEUED_FOR_WIFI
        else -> DownloadFilePauseReason.PAUSED_BY_USER
    }

    companion object {

        /**
         * JvmStatic lets Java callers read INSTANCE as a static member, and since the mapper keeps
         * no state the single instance can serve every caller.
         */
        @JvmStatic
        val INSTANCE = PauseReasonMapper()
    }
}
