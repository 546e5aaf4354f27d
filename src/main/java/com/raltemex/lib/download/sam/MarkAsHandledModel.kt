package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

/**
 * Mark error as handled so no other action in this session process it in future.
 *
 * @property updateActions Executor for database update actions.
 * @property state Source of information about the actions state.
 */
class MarkAsHandledModel(
    private val updateActions: LocalDownloadUpdateActions,
    private val state: DownloadStateResolver
) : Model() {

    override fun accept(download: LocalDownload): Action {
        // Only the latest unhandled error is marked, and older unhandled ones stay. With none, the
        // download passes through unchanged.
        val latestUnhandledError = download.latestUnhandledError
        val newDownloadWithHandledError = if (latestUnhandledError != null) {
            updateActions.markErrorAsHandled(download.id, latestUnhandledError.id)
        } else {
            download
        }
        return state.nextAction(newDownloadWithHandledError)
    }
}
