/*
 * Turns a failed sync into a stored download error and a next step. For each failure the factory
 * builds a DownloadError, updateActions attaches it to the download, and the resolver picks the
 * next action from the updated record. API failures first merge any remote downloads they carry.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

class SyncDownloadErrorModel(
    private val updateActions: LocalDownloadUpdateActions,
    private val downloadErrorFactory: DownloadErrorFactory,
    private val state: DownloadStateResolver,
    private val syncRemoteDownloadsModel: SyncRemoteDownloadsModel
) : SyncDownloadAction.AcceptErrorAction {

    private fun acceptError(download: LocalDownload, e: DownloadError): Action {
        // The resolver is given the record returned by addError, so its decision already sees the
        // new error.
        val updated = updateActions.addError(download.id, e)
        return state.nextAction(updated)
    }

    override fun accept(download: LocalDownload, syncFailure: SyncResult.Failure): Action {
        // The partial list is merged before the error is recorded, and onlyUpdates skips a null
        // list.
        syncRemoteDownloadsModel.onlyUpdates(syncFailure.downloads)
        return acceptError(download, downloadErrorFactory.apiError(download, syncFailure))
    }

    override fun accept(download: LocalDownload, errorResponse: BlockingResponse.Error<*>): Action {
        return acceptError(download, downloadErrorFactory.serverError(download, errorResponse))
    }
}
