/*
 * Converts each LocalDownload variant from the download library into the DownloadState that the
 * episode-header download button shows. Each state pairs a status text, built from string
 * resources or DownloadInfoFormatter, with the download's local id and any extra fields that state
 * needs. DownloadStateObserver applies it to every emission of a single-download stream, so it
 * runs on each library update and holds no state besides the resources.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular

import android.content.Context

import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DeletingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.InProgressState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.QueuedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.VerifyingState
import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter
import com.raltemex.lib.download.client.ClientErrorDownload
import com.raltemex.lib.download.client.DeletedDownload
import com.raltemex.lib.download.client.DeletingDownload
import com.raltemex.lib.download.client.DoneDownload
import com.raltemex.lib.download.client.ExpiredDownload
import com.raltemex.lib.download.client.InProgressDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.NewDownload
import com.raltemex.lib.download.client.NoneDownload
import com.raltemex.lib.download.client.PausedDownload
import com.raltemex.lib.download.client.QueuedDownload
import com.raltemex.lib.download.client.ReadyDownload
import com.raltemex.lib.download.client.ServerErrorDownload
import com.raltemex.lib.download.downloader.DownloadFilePauseReason

class DownloadStateMapper(
    context: Context,
    private val metadataFormatter: DownloadInfoFormatter,
) {

    /**
     * Resources are read once at construction and the Context itself is not kept; every fixed
     * status string below comes from them.
     */
    private val resources = context.resources

    /**
     * A when expression with no else branch compiles only if every LocalDownload subtype is
     * covered, so adding a subtype breaks the build until it is mapped here. Every branch except
     * NoneDownload passes download.localId as downloadId. DeletingDownload and DeletedDownload
     * both become DeletingState. A ready download shows its formatted expiry when serverDates and
     * expiresAt are both non-null, and the downloaded text otherwise.
     */
    fun toDownloadEntity(download: LocalDownload): DownloadState = when (download) {
        is NewDownload -> QueuedState(
            downloadId = download.localId,
            statusText = resources.getString(R.string.detail_action_queued),
        )
        is QueuedDownload -> {
            // Copied into locals so the null checks below smart-cast both to non-null types.
            val pauseReason = download.pauseReason
            val pauseReasonType = download.pauseReasonType
            // Both fields must be present to show a pause; a queued download with only one of
            // them, or neither, shows as queued with the same text as a NewDownload.
            if (pauseReason != null && pauseReasonType != null) {
                PausedState(
                    downloadId = download.localId,
                    statusText = pauseReason,
                    pauseReasonType = pauseReasonType,
                )
            } else {
                QueuedState(
                    downloadId = download.localId,
                    statusText = resources.getString(R.string.detail_action_queued),
                )
            }
        }
        is InProgressDownload -> InProgressState(
            downloadId = download.localId,
            statusText = resources.getString(R.string.detail_action_downloading, download.progressPercentage),
            progressPercentage = download.progressPercentage,
        )
        is PausedDownload -> PausedState(
            downloadId = download.localId,
            // Pause reason type 4 shows the reached progress instead of the pause reason text
            statusText = if (download.pauseReasonType == DownloadFilePauseReason.PAUSED_BY_USER) {
                // The percentage is a format argument, so with progressPercentage 40 the paused-at
                // resource is filled in with 40.
                resources.getString(
                    R.string.detail_action_paused_at,
                    download.progressPercentage
                )
            } else {
                // Any other pause type shows the library's pause reason text unchanged.
                download.pauseReason
            },
            pauseReasonType = download.pauseReasonType,
        )
        is DoneDownload -> VerifyingState(
            downloadId = download.localId,
            statusText = resources.getString(R.string.detail_action_verifying),
        )
        is ReadyDownload -> ReadyState(
            downloadId = download.localId,
            statusText = download.serverDates?.expiresAt?.let(metadataFormatter::formatExpiry)
                ?: resources.getString(R.string.detail_action_downloaded),
            wasPlayed = download.wasPlayed,
        )
        is ExpiredDownload -> ExpiredState(
            downloadId = download.localId,
            statusText = resources.getString(R.string.detail_action_expired),
            expiredMessage = metadataFormatter.formatExpiry(download.expiredAt),
        )
        is ServerErrorDownload -> {
            // Recoverable and non-recoverable server errors share the failed text; only
            // FailedState keeps download.reason, so a recoverable state carries just the localized
            // message.
            if (download.isRecoverable) {
                RecoverableState(
                    downloadId = download.localId,
                    statusText = resources.getString(R.string.detail_action_failed),
                    error = download.localizedMessage,
                )
            } else {
                FailedState(
                    downloadId = download.localId,
                    statusText = resources.getString(R.string.detail_action_failed),
                    error = download.localizedMessage,
                    reason = download.reason,
                )
            }
        }
        is ClientErrorDownload -> {
            // Mirrors the server-error branch, except that the non-recoverable state takes
            // download.code as its reason.
            if (download.isRecoverable) {
                RecoverableState(
                    downloadId = download.localId,
                    statusText = resources.getString(R.string.detail_action_failed),
                    error = download.localizedMessage,
                )
            } else {
                FailedState(
                    downloadId = download.localId,
                    statusText = resources.getString(R.string.detail_action_failed),
                    error = download.localizedMessage,
                    reason = download.code,
                )
            }
        }
        is DeletingDownload, is DeletedDownload -> DeletingState(
            downloadId = download.localId,
            statusText = resources.getString(R.string.detail_action_deleting),
        )
        is NoneDownload -> DownloadableState(
            statusText = resources.getString(R.string.detail_action_download),
        )
    }
}
