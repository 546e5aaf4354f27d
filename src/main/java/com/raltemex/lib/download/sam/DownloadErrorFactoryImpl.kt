/*
 * Maps each failure kind onto a DownloadError with a reason code, a message and a type string. The
 * when blocks in contentError and licenseError have no else branch, so every subtype of those
 * error types must be matched explicitly. Adding a subtype stops compilation until it is mapped.
 * Connectivity failures are the only case that keeps the original exception on the error.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.error.ErrorMapper

@Suppress("LoggingSimilarMessage")
open class DownloadErrorFactoryImpl(private val errorCodeMapper: ErrorMapper) : DownloadErrorFactory {

    /**
     * Prefers the cause's message over the throwable's own. A cause whose message is null yields
     * an empty string even when the outer throwable has a message, and a missing cause falls back
     * to e.message.
     */
    private fun extractMessage(e: Throwable): String {
        val cause = e.cause
        val s = if (cause != null) cause.message else e.message
        return s ?: ""
    }

    override fun contentError(download: LocalDownload, error: ContentDirError): DownloadError {
        // SharedStorageNotAvailable maps to AND1305, while both directory-creation failures share
        // AND1317, so the reason alone does not tell those two apart.
        val errorCode: String = when (error) {
            is ContentDirError.SharedStorageNotAvailable -> {
                "AND1305"
            }
            is ContentDirError.CanNotCreateDataDir, is ContentDirError.CanNotCreateDownloadDir -> {
                "AND1317"
            }
        }

        return DownloadError(
                downloadId = download.id,
                reason = errorCode,
                message = extractMessage(error),
                type = "device-specific-error"
        )
    }

    override fun apiError(download: LocalDownload, error: SyncResult.Failure): DownloadError {
        return DownloadError(
                downloadId = download.id,
                message = error.message,
                reason = error.code,
                showmaxRequestId = error.showmaxRequestId,
                type = "download-server-error")
    }

    override fun licenseError(download: LocalDownload, error: LicenseAcquisitionException): DownloadError {
        // API issues reuse serverError with the wrapped response, so they get a connectivity,
        // server or HTTP type. Modular DRM issues carry only their reason with an empty message.
        return when (error) {
            is LicenseAcquisitionException.ApiIssue -> {
                serverError(download = download, error = error.response)
            }
            is LicenseAcquisitionException.ModularDrmIssue -> {
                DownloadError(
                        downloadId = download.id,
                        message = "",
                        reason = error.reason,
                        type = "acquire-modular-license-error")
            }
        }
    }

    override fun serverError(download: LocalDownload, error: BlockingResponse.Error<*>): DownloadError {
        when (error) {
            is BlockingResponse.Error.Connectivity -> {
                val cause: Throwable = error.cause
                // The reason code comes from the error mapper. The message falls back to that code
                // when the cause has none: a cause with a null message and mapped code X yields
                // message X.
                val errorData = errorCodeMapper.getFor(cause)
                val errorMessage = cause.message ?: errorData.code
                return DownloadError(
                        downloadId = download.id,
                        message = errorMessage,
                        reason = errorData.code,
                        exception = cause,
                        showmaxRequestId = error.showmaxRequestId,
                        type = "connectivity-error")
            }

            is BlockingResponse.Error.Api -> {
                return DownloadError(
                        downloadId = download.id,
                        message = error.message,
                        reason = error.code,
                        showmaxRequestId = error.showmaxRequestId,
                        type = "download-server-error")

            }

            is BlockingResponse.Error.Http -> {
                // The numeric HTTP status becomes the reason string; for example, 503 becomes
                // "503".
                return DownloadError(downloadId = download.id,
                        message = error.message,
                        reason = error.code.toString(),
                        showmaxRequestId = error.showmaxRequestId,
                        type = "server-internal")
            }

        }
    }
}
