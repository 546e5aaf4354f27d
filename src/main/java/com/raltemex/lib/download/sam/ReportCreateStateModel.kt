package com.raltemex.lib.download.sam

import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import com.raltemex.lib.download.store.RemainingDownloadsRepository
import com.raltemex.lib.download.store.RemoteDownload
import com.raltemex.lib.download.store.RemoteDownloadStore

/**
 * Model which is responsible for saving new remote id into local database entry and the remote download
 * one.
 */
internal class ReportCreateStateModel(
    private val updateActions: LocalDownloadUpdateActions,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val successAction: SyncDownloadAction.AcceptSuccessAction,
    private val errorActionModel: SyncDownloadErrorModel,
    private val remainingDownloadsRepository: RemainingDownloadsRepository
) : SyncDownloadAction.AcceptSuccessAction, SyncDownloadAction.AcceptErrorAction {

    /**
     * Only the first download whose remoteId matches is stored. The local entry gets the new
     * remote id even when no downloaded entry matches.
     */
    private fun saveRemoteDownload(
        localId: String,
        remoteId: String,
        downloads: List<RemoteDownload>
    ): LocalDownload {
        //store remote download if present
        for (d in downloads) {
            if (remoteId == d.remoteId) {
                remoteDownloadStore.batchCreate(listOf(d))
                break
            }
        }
        return updateActions.updateRemoteId(localId, remoteId)
    }

    /**
     * Updates the remote id in the local device storage according the
     * created remote download.
     */
    override fun accept(download: LocalDownload, data: SyncResult.Success): Action {
        // A success without a remote id throws instead of leaving the local entry without one.
        val remoteId = data.remoteId ?: throw IllegalStateException("remoteId == null")
        val downloads = data.downloads
        val updated = saveRemoteDownload(download.id, remoteId, downloads)
        // The remaining count is saved before delegating, so the next success action runs after
        // the repository is updated.
        remainingDownloadsRepository.setRemaining(data.remaining)
        return successAction.accept(updated, data)
    }

    /**
     * On failed event.
     */
    override fun accept(download: LocalDownload, syncFailure: SyncResult.Failure): Action {
        val remoteId = syncFailure.remoteId
        // The error model runs first and its action is returned unchanged. The remote id update
        // and remaining count are stored only after it.
        val result = errorActionModel.accept(download, syncFailure)
        // The remote id is not updated for failures with the code DWN1027.
        if (remoteId != null && syncFailure.code != "DWN1027") {
            updateActions.updateRemoteId(download.id, remoteId)
        }
        remainingDownloadsRepository.setRemaining(syncFailure.remaining)
        return result
    }

    /**
     * On error, not a sync failure.
     */
    override fun accept(download: LocalDownload, errorResponse: BlockingResponse.Error<*>): Action {
        // Nothing is stored for transport errors. Only the error model decides the next action.
        return errorActionModel.accept(download, errorResponse)
    }
}
