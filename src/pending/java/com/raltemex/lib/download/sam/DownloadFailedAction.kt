/*
 * Looks up a download by its local id and writes one error line with its unhandled error, both ids
 * and its local state, then ends the action chain.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.LocalDownloadStore

import app.shared.common.action.ActionParams
import app.shared.common.log.Logger

internal class DownloadFailedAction(
    private val store: LocalDownloadStore,
    private val logger: Logger
) : ParametrizedAction() {

    /**
     * Only logs the unhandled error. The stored download is left unchanged, and processing always
     * terminates.
     */
    override fun perform(actionParams: ActionParams): Action {
        // The id comes from the same "local-download-id" parameter that the scheduled actions
        // read.
        val downloadId = actionParams.requireString("local-download-id")
        val download = store.findById(downloadId)

        logger.error(
            "Download received error: ${download.latestUnhandledError}, " +
                    "id: ${download.id}, remoteId: ${download.remoteId}, state: ${download.localState}"
        )

        return Action.TERMINATE
    }
}
