package com.raltemex.lib.download.sam

import com.raltemex.lib.download.ClientChannel
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

/**
 * Mark download as deleting so the worker can process it in the future.
 *
 * @property updateActions Executor for database update actions.
 * @property deleteLocalDownloadContentModel Action that deletes DRM license
 *                                           and encoded data from storage.
 * @property downloadEventLogger Logger to report download events.
 * @property state Decorator for the model that determines the next action.
 * @property computationChannel Reference to the channel type.
 */
class MarkAsDeletingModel(
    private val updateActions: LocalDownloadUpdateActions,
    private val deleteLocalDownloadContentModel: DeleteLocalDownloadContentModel,
    private val downloadEventLogger: DownloadEventLogger,
    private val state: DownloadStateResolver,
    private val computationChannel: ClientChannel
) : Model() {

    override fun accept(download: LocalDownload): Action {
        // No need to delete the license and content if the download is already expired.
        if (download.localState != "expired") {
            // Content is removed before the state becomes "deleting".
            deleteLocalDownloadContentModel.accept(download)
        }

        // The returned row is used from here on; the original download still holds the old state.
        val deletingDownload = updateActions.updateDownloadState(
            download.id,
            "deleting"
        )
        // Every deletion through this model is reported as user initiated.
        downloadEventLogger.logDownloadDeleted(download, byUser = true)
        // The next action is decided on the computation channel, from the download already in
        // "deleting".
        return SwitchToComputationChannelModel(
            computationChannel = computationChannel,
            downloadState = state
        ).accept(deletingDownload)
    }
}
