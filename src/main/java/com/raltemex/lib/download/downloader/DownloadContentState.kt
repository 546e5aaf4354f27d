/*
 * Turns an ExoPlayer Download into a flat record holding a string status, an integer percent, and
 * a pause reason or error. convert maps each download state to one of the builder functions. Pause
 * reasons come from the user pause flag first, then from network requirements the DownloadManager
 * reports as unmet. The builders are @JvmStatic so Java callers can use them directly.
 */
package com.raltemex.lib.download.downloader

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements

/**
 * Runtime state of file.
 */
data class DownloadContentState(
    val localDownloadId: String,
    val status: String,
    val progress: Int,
    val pauseReason: Int = DownloadFilePauseReason.NONE,
    val error: Throwable? = null
) {

    companion object {

        fun convert(
            downloadId: String,
            exoDownload: Download,
            downloadManager: DownloadManager,
            downloadsPauseHelper: DownloadsPauseHelper,
            e: Throwable? = null
        ): DownloadContentState {
            return when (exoDownload.state) {
                // Stopped and queued both become PAUSED and keep the stored percent, truncated by
                // toInt, so 42.9 becomes 42.
                Download.STATE_STOPPED, Download.STATE_QUEUED -> {
                    buildPausedState(
                        downloadId,
                        exoDownload.percentDownloaded.toInt(),
                        getPausedReason(downloadManager, downloadsPauseHelper)
                    )
                }
                Download.STATE_COMPLETED -> {
                    buildCompletedState(downloadId)
                }
                Download.STATE_DOWNLOADING -> {
                    // Prefers the live percent of the entry in currentDownloads whose request id
                    // matches, and falls back to the snapshot's value when none matches.
                    val currentPercent = downloadManager.currentDownloads
                        .firstOrNull { download ->
                            download.request.id == downloadId
                        }?.percentDownloaded ?: exoDownload.percentDownloaded
                    buildRunningState(downloadId, currentPercent.toInt())
                }
                Download.STATE_FAILED -> {
                    // FAILED carries the throwable passed by the caller, not anything read from
                    // the Download, and resets progress to 0.
                    buildErrorState(downloadId, e)
                }
                Download.STATE_REMOVING -> {
                    val pausedReason = getPausedReason(downloadManager, downloadsPauseHelper)
                    buildPausedState(downloadId, exoDownload.percentDownloaded.toInt(), pausedReason)
                }
                Download.STATE_RESTARTING -> {
                    buildPendingState(downloadId, downloadManager, downloadsPauseHelper)
                }
                else -> {
                    // Any state value not handled above throws instead of producing a state.
                    throw IllegalStateException("unknown state for $downloadId ${exoDownload.state}")
                }
            }
        }

        fun getPausedReason(
            downloadManager: DownloadManager,
            downloadsPauseHelper: DownloadsPauseHelper
        ): Int {
            val reasons = downloadManager.notMetRequirements
            // Order matters: a user pause wins over network reasons, and unmetered is tested
            // before general network. So a mask with both NETWORK and NETWORK_UNMETERED set yields
            // QUEUED_FOR_WIFI.
            return when {
                downloadsPauseHelper.isPaused() -> DownloadFilePauseReason.PAUSED_BY_USER
                // unmetered network requirement not met
                (reasons and Requirements.NETWORK_UNMETERED) != 0 -> DownloadFilePauseReason.QUEUED_FOR_WIFI
                // network requirement not met
                (reasons and Requirements.NETWORK) != 0 -> DownloadFilePauseReason.WAITING_FOR_NETWORK
                else -> DownloadFilePauseReason.NONE
            }
        }

        @JvmStatic
        fun buildPendingState(
            downloadId: String,
            downloadManager: DownloadManager,
            downloadsPauseHelper: DownloadsPauseHelper
        ): DownloadContentState {
            // Pending always reports zero progress but still carries a pause reason.
            return DownloadContentState(
                downloadId,
                "PENDING",
                progress = 0,
                pauseReason = getPausedReason(downloadManager, downloadsPauseHelper)
            )
        }

        @JvmStatic
        fun buildErrorState(
            downloadId: String,
            e: Throwable?
        ): DownloadContentState {
            // error may be null, for example when convert is called without e.
            return DownloadContentState(
                localDownloadId = downloadId,
                status = "FAILED",
                progress = 0,
                error = e
            )
        }

        @JvmStatic
        fun buildRunningState(
            downloadId: String,
            progressPercent: Int
        ): DownloadContentState {
            return DownloadContentState(
                downloadId,
                "RUNNING",
                progress = progressPercent
            )
        }

        @JvmStatic
        fun buildCompletedState(downloadId: String): DownloadContentState {
            // Completed is fixed at 100 whatever percent the download last reported.
            return DownloadContentState(
                localDownloadId = downloadId,
                status = "COMPLETED",
                progress = 100
            )
        }

        @JvmStatic
        fun buildPausedState(
            downloadId: String,
            progress: Int,
            pauseReason: Int
        ): DownloadContentState {
            return DownloadContentState(
                localDownloadId = downloadId,
                status = "PAUSED",
                progress = progress,
                pauseReason = pauseReason
            )
        }
    }
}
