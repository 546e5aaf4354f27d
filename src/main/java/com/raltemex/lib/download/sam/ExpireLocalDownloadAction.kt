/*
 * Moves a local download to the "expired" state, deleting its content first, and then asks
 * DownloadStateResolver for the next action. A download that is already expired is left untouched.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import com.raltemex.lib.log.AppLogger

class ExpireLocalDownloadAction(
    private val downloadStore: LocalDownloadStore,
    private val state: DownloadStateResolver,
    private val updateActions: LocalDownloadUpdateActions,
    private val deleteLocalDownloadContentModel: DeleteLocalDownloadContentModel
) : ParametrizedAction() {

    companion object {

        private val LOG = AppLogger("ExpireLocalDownloadAction")
    }

    override fun perform(actionParams: Params): Action {
        val localDownloadId = actionParams.requireString(EventKeys.LOCAL_DOWNLOAD_ID)
        val localDownload = downloadStore.findById(localDownloadId)
        // Makes the action repeatable: a second expire event for the same download skips content
        // deletion and the state update and only resolves the next action.
        if (localDownload.localState == "expired") {
            LOG.warn("the download $localDownloadId is already expired")
            return state.nextAction(localDownload)
        } else {
            // Content is removed before the state changes. If accept throws, the stored state is
            // not set to expired.
            deleteLocalDownloadContentModel.accept(localDownload)
            val updatedDownload =
                updateActions.updateDownloadState(
                    downloadId = localDownload.id,
                    newState = "expired"
                )

            // The resolver is given the download returned by the update, so it sees the new
            // "expired" state.
            return state.nextAction(updatedDownload)
        }
    }
}
