/*
 * Translates file-download state changes reported by the download manager into files-download
 * analytics events. onDownloadChanged moves the work onto the analytics executor and catches any
 * Throwable, so a failure there is only logged and never thrown back to the caller. process looks
 * up the local download by request id and picks an event from the download's state; any other
 * state logs nothing.
 */
package com.raltemex.lib.download.event

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.raltemex.lib.download.downloader.DownloadContentState
import com.raltemex.lib.download.downloader.DownloadFilePauseReason
import com.raltemex.lib.download.downloader.DownloadsPauseHelper
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppExecutors

class FilesDownloadLogger(
    private val downloadEventLogger: DownloadEventLogger,
    private val errorCodeMapper: ErrorMapper,
    private val downloadsPauseHelper: DownloadsPauseHelper,
    private val localDownloadStore: LocalDownloadStore
) {

    fun onDownloadChanged(downloadManager: DownloadManager, download: Download, error: Exception?) {
        AppExecutors.analyticsFilesEvents().execute {
            try {
                process(downloadManager, download, error)
            } catch (ex: Throwable) {
                log.errorWithThrowable("failed to process files log event " + download.request.id, ex)
            }
        }
    }

    private fun process(manager: DownloadManager, download: Download, error: Exception?) {
        val downloadId = download.request.id
        val localDownload = localDownloadStore.findById(downloadId)

        when (download.state) {
            Download.STATE_QUEUED -> {
                // A queued download is reported only when the manager gives a pause reason; a
                // queued download without one sends nothing.
                val pauseReason = DownloadContentState.getPausedReason(manager, downloadsPauseHelper)
                // -1 means there is no pause reason
                if (pauseReason != DownloadFilePauseReason.NONE) {
                    // Any reason other than PAUSED_BY_USER is sent with byUser set to false.
                    val byUser = pauseReason == DownloadFilePauseReason.PAUSED_BY_USER
                    val reason = DownloadFilePauseReason.Mapper.toString(pauseReason)
                    downloadEventLogger.logFilesDownloadPaused(localDownload, byUser, reason)
                }
            }
            Download.STATE_DOWNLOADING -> {
                // Zero bytes downloaded means a fresh start, and any progress means the transfer
                // is resuming; for example, 1024 bytes gives a resumed event.
                if (download.bytesDownloaded == 0L) {
                    downloadEventLogger.logFilesDownloadStart(localDownload)
                } else {
                    downloadEventLogger.logFilesDownloadResumed(localDownload)
                }
            }
            Download.STATE_COMPLETED -> {
                downloadEventLogger.logFilesDownloadFinished(localDownload)
            }
            Download.STATE_FAILED -> {
                // The mapped error code becomes the event reason; with no error, both the reason
                // and the exception are null.
                val errorCode = error?.let { errorCodeMapper.getFor(error).code }
                downloadEventLogger.logFilesDownloadFailed(localDownload, errorCode, error)
            }
        }
    }

    companion object {
        private val log = AppLogger("FilesDownloadLogger")
    }
}
