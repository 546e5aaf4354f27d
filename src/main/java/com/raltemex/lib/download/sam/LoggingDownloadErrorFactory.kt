/*
 * Wraps another DownloadErrorFactory: each method asks the delegate for the DownloadError, then
 * writes an app log line and a download event built from that error's fields. The returned error
 * is always the delegate's own object, so callers see the same result with or without this
 * wrapper. Only the event logged and the log message differ between the four error kinds.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.log.AppLogger

/**
 * Decorator for [DownloadErrorFactory] that logs [DownloadEvent]
 * when an error was detected.
 *
 * @param delegate The implementation of the [DownloadErrorFactory] that this object decorates.
 * @param downloadEventLogger Logger for reporting the failed data.
 */
class LoggingDownloadErrorFactory(
    private val delegate: DownloadErrorFactory,
    private val downloadEventLogger: DownloadEventLogger
) : DownloadErrorFactory {

    /**
     * Tag for the application log lines written by each of the four error methods.
     */
    private val logger = AppLogger("LoggingDownloadErrorFactory")

    /**
     * The event gets the reason, request id and message of the error the delegate built. It is
     * logged after the delegate returns, so those fields are already set.
     */
    override fun apiError(download: LocalDownload, error: SyncResult.Failure): DownloadError {
        logger.error("Downloads received API error: $error")
        val downloadError = delegate.apiError(download, error)
        downloadEventLogger.logDownloadFailed(
            download = download,
            reason = downloadError.reason,
            warp = downloadError.showmaxRequestId,
            details = downloadError.message,
        )
        return downloadError
    }

    /**
     * Unlike the API error, the failed event carries no request id, only the reason and message.
     */
    override fun contentError(download: LocalDownload, error: ContentDirError): DownloadError {
        logger.error("Downloads received content error: $error")
        val downloadError = delegate.contentError(download, error)
        downloadEventLogger.logDownloadFailed(
            download = download,
            reason = downloadError.reason,
            details = downloadError.message,
        )
        return downloadError
    }

    /**
     * Logs a licence-failed event, not a download-failed one. The error's message goes in as the
     * error code. The app log line comes after the event here, while the other methods log first.
     */
    override fun licenseError(download: LocalDownload, error: LicenseAcquisitionException): DownloadError {
        val downloadError = delegate.licenseError(download, error)
        downloadEventLogger.logLicenceFailed(
            download = download,
            reason = downloadError.reason,
            errorCode = downloadError.message,
            requestId = downloadError.showmaxRequestId,
            exception = downloadError.exception,
        )
        logger.error("Downloads received License error: $error")
        return downloadError
    }

    override fun serverError(download: LocalDownload, error: BlockingResponse.Error<*>): DownloadError {
        logger.error("Downloads received server error: $error")
        val serverError = delegate.serverError(download, error)
        // Connectivity failures still get the app log line and a delegate-built error, but no
        // download-failed event. Every other BlockingResponse error also passes its exception to
        // the event.
        if (error !is BlockingResponse.Error.Connectivity) {
            downloadEventLogger.logDownloadFailed(
                download = download,
                reason = serverError.reason,
                warp = serverError.showmaxRequestId,
                details = serverError.message,
                exception = serverError.exception,
            )
        }
        return serverError
    }
}
