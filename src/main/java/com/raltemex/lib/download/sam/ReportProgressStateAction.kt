/*
 * Reads the local download id and an integer progress from the action parameters and loads that
 * download. It builds a progress event request and hands both to the sync action created under the
 * "report_progress" type, returning whatever action that sync yields.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Downloading action.
 *
 * Send an event to inform BE about download progress.
 */
internal class ReportProgressStateAction(
    private val syncDownloadActionFactory: SyncDownloadActionFactory,
    private val requestFactory: EventRequestFactory,
    private val localDownloadStore: LocalDownloadStore
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        val localId = actionParams.requireString("local-download-id")
        val progress = actionParams.requireInteger("download-progress").toInt()
        val download = localDownloadStore.findById(localId)
        val request = requestFactory.progressEvent(download, progress)
        val action = syncDownloadActionFactory.create("report_progress")
        return action.perform(download, request)
    }
}
