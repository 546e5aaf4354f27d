package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.DownloadQuery
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RemoteDownload
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

class SyncRemoteDownloadsModel(
    private val remoteDownloadStore: RemoteDownloadStore,
    private val localDownloadStore: LocalDownloadStore,
    private val userSessionStore: UserSessionStore,
    private val logger: AppLogger
) {

    /**
     * Returns null, meaning skip the sync, when no list is given or no session exists. For
     * example, stored {a, b} and received {b', c} give update [b'] if it differs, delete [a] and
     * create [c].
     */
    private fun calculateDiff(remoteDownloads: List<RemoteDownload>?): Batches? {
        if (remoteDownloads == null) return null
        if (userSessionStore.current.hasNoAccessToken()) {
            logger.debug("Session is missing we are stopping syncing downloads")
            return null
        }

        val updateBatch: MutableList<RemoteDownload> = mutableListOf()
        val deleteBatch: MutableList<RemoteDownload> = mutableListOf()
        val remoteIdsForDelete: MutableList<String> = mutableListOf()
        val local = remoteDownloadStore.select(DownloadQuery())
        val remoteMap: HashMap<String, RemoteDownload> = HashMap()
        // A remoteId that appears twice keeps only its last entry.
        remoteDownloads.forEach { download ->
            remoteMap[download.remoteId] = download
        }

        local.forEach { download ->
            val remoteId = download.remoteId
            val remote = remoteMap[remoteId]
            if (remote == null) {
                deleteBatch.add(download)
                remoteIdsForDelete.add(remoteId)
            } else {
                // Removing each matched entry leaves only unmatched ones in the map, which later
                // become createBatch.
                remoteMap.remove(remoteId)
                // Matched downloads that are unchanged go into no batch.
                if (download.differsFrom(remote)) {
                    updateBatch.add(download.updateFieldsFrom(remote))
                }
            }
        }

        // Entries not matched by any stored download are new ones
        val createBatch = remoteMap.values.toList()
        return Batches().apply {
            this.createBatch = createBatch
            this.updateBatch = updateBatch
            this.deleteBatch = deleteBatch
            this.remoteIdsForDelete = remoteIdsForDelete
        }
    }

    /**
     * Should be called only if remoteDownloads list is full.
     * @param remoteDownloads new full list of remote downloads, can be null to silently ignore the sync
     * @param showmaxRequestId request id passed on to the local store delete
     */
    fun fullSync(remoteDownloads: List<RemoteDownload>?, showmaxRequestId: String?) {
        val diff = calculateDiff(remoteDownloads)
        if (diff != null) {
            logger.debugLazy { "fullSync $showmaxRequestId $diff" }

            remoteDownloadStore.batchCreate(diff.createBatch)
            remoteDownloadStore.batchUpdate(diff.updateBatch)
            remoteDownloadStore.batchDelete(diff.deleteBatch)
            // Local downloads whose remote entry vanished are deleted by remoteId, not just the
            // remote records.
            localDownloadStore.batchDelete(diff.remoteIdsForDelete, showmaxRequestId)
        }
    }

    /**
     * Should be called only if remoteDownloads list is incomplete, this method will not delete any item.
     * @param remoteDownloads new partial list of remote downloads, can be null to silently ignore the sync
     */
    fun onlyUpdates(remoteDownloads: List<RemoteDownload>?) {
        val diff = calculateDiff(remoteDownloads)
        if (diff != null) {
            logger.debugLazy { "onlyUpdates $diff" }

            // deleteBatch is computed but ignored here, so entries missing from a partial list
            // survive.
            remoteDownloadStore.batchCreate(diff.createBatch)
            remoteDownloadStore.batchUpdate(diff.updateBatch)
        }
    }

    class Batches {
        var createBatch: List<RemoteDownload> = listOf()
        var updateBatch: List<RemoteDownload> = listOf()
        var deleteBatch: List<RemoteDownload> = listOf()
        var remoteIdsForDelete: List<String> = listOf()

        /**
         * Prints only batch sizes, except delete ids, which are listed in full.
         */
        override fun toString(): String {
            return "Batches{" +
                    "createBatch=" + createBatch.size +
                    ", updateBatch=" + updateBatch.size +
                    ", deleteBatch=" + deleteBatch.size +
                    ", remoteIdsForDelete=" + remoteIdsForDelete +
                    '}'
        }
    }
}
