/*
 * For a local download, looks up the current user's remote downloads of the same asset and sends a
 * "delete" event to the server for each one. Each successful sync result is applied as a full
 * sync. The action returns TERMINATE when the session has no user id, when no remote download
 * matches, or when any request fails. Otherwise it passes the local download to MarkAsHandledModel
 * and returns that model's action.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.EventRequest
import com.raltemex.lib.download.net.SyncApi
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.DownloadQuery
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.info.UserSessionStore

/**
 * Finds all remotely stored downloads of the same asset as the local download and deletes them on the server
 */
class FindAndDeleteRemoteDownload(
    private val syncApi: SyncApi,
    private val userSessionStore: UserSessionStore,
    private val localDownloadStore: LocalDownloadStore,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val syncRemoteDownloadsModel: SyncRemoteDownloadsModel,
    private val markAsHandledModel: MarkAsHandledModel
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        // A session without a user id ends the action before either store is read.
        val userId = userSessionStore.current.userId ?: return Action.TERMINATE
        val localId = actionParams.requireString(EventKeys.LOCAL_DOWNLOAD_ID)
        val local = localDownloadStore.findById(localId)

        val remoteDownloads = remoteDownloadStore.select(
            DownloadQuery(
                userId = userId,
                assetId = local.localVariant.assetId
            )
        )

        if (remoteDownloads.isEmpty()) {
            return Action.TERMINATE
        }

        // Deletions run one at a time in the order the store returns them, and each uses that
        // remote download's own user and remote id.
        remoteDownloads.forEach {
            val function = syncApi.sendEvent(EventRequest.Generic(it.userId, it.remoteId, "delete"))
            // A non-success response returns TERMINATE at once. Later remote downloads are then
            // not deleted and the local download is not marked handled, while earlier deletions
            // and syncs remain applied.
            if (function is BlockingResponse.Success) {
                // The cast throws ClassCastException if the payload is not a SyncResult.
                val syncResult = function.data as SyncResult
                // A successful response whose result is not SyncResult.Success skips the sync but
                // does not stop the loop.
                if (syncResult is SyncResult.Success) {
                    syncRemoteDownloadsModel.fullSync(syncResult.downloads, function.showmaxRequestId)
                }
            } else {
                return Action.TERMINATE
            }
        }

        return markAsHandledModel.accept(local)
    }
}
