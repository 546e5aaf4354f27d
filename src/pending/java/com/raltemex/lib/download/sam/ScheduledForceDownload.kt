/*
 * Moves a scheduled download, or one whose scheduled run failed, into the queue right away. It
 * reads the download id from the action params and logs the state transition. It then moves a
 * download in the 'scheduled' state to 'active' and clears scheduledAt. Finally it passes the
 * updated download to the mark-as-handled model, whose result is the next action.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

import app.shared.common.action.ActionParams
import app.shared.common.log.Logger

internal class ScheduledForceDownload(
    private val downloadStore: LocalDownloadStore,
    private val updateActions: LocalDownloadUpdateActions,
    private val markErrorAsHandledAction: MarkAsHandledModel,
    private val downloadEventLogger: DownloadEventLogger
): ParametrizedAction() {

    override fun perform(actionParams: ActionParams): Action {
        val downloadId = actionParams.requireString("local-download-id")
        val download = downloadStore.findById(downloadId)

        val isScheduled = download.localState == "scheduled"
        val hasScheduledAt = download.scheduledAt != null

        // Proceeds when either condition holds. For example, a download that has left the
        // scheduled state but still has scheduledAt set passes this check.
        if (!isScheduled && !hasScheduledAt) {
            LOG.warn("the $downloadId isn't in the scheduled state or error")
            return Action.TERMINATE
        }

        // An unhandled error means the download is leaving the scheduled_error state rather than
        // plain scheduled.
        if (download.latestUnhandledError != null) {
            downloadEventLogger.logDownloadLocalStateChange(
                downloadId,
                "scheduled_error",
                "queued",
                isForcedDownload = true
            )
        } else {
            downloadEventLogger.logDownloadLocalStateChange(
                downloadId,
                "scheduled",
                "queued",
                isForcedDownload = true
            )
        }

        if (isScheduled) {
            // before force the download, we have to make sure that it'll move out from the scheduled state
            downloadStore.update(
                downloadId,
                updateActions.updateDownloadState("active")
            )
        }

        // Clearing scheduledAt runs in every case that gets this far, and the download it returns
        // is the one handed on.
        val scheduledNullDownload = downloadStore.update(
            downloadId,
            updateActions.updateScheduledAt(null)
        )

        return markErrorAsHandledAction.accept(scheduledNullDownload)
    }

    companion object {
        private val LOG = Logger("ScheduledForceDownload")
    }
}
