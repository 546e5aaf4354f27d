/*
 * Runs a full reconciliation with the backend. It first migrates the master user id. It then
 * removes from the ExoPlayer DownloadManager each download that is not already being removed and
 * whose local record is missing or not "active". Without an access token or a user id it makes no
 * network call. Otherwise it fetches the remote download list, passes it to fullSync and stores
 * the remaining count and the limit. Every path ends by re-running expiration scheduling over
 * local downloads and returns TERMINATE.
 */
package com.raltemex.lib.download.sam

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.MetadataApi
import com.raltemex.lib.download.net.RemoteDownloads
import com.raltemex.lib.download.store.DownloadQuery
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RemainingDownloadsRepository
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

/**
 * Sync all data from BE.
 */
internal class SyncAllAction(
    private val metadataApi: MetadataApi,
    private val syncRemoteDownloadsModel: SyncRemoteDownloadsModel,
    private val store: LocalDownloadStore,
    private val scheduleLongTermModel: ScheduleLongTermModel,
    private val downloadManager: DownloadManager,
    private val userSessionStore: UserSessionStore,
    private val remainingDownloadsRepository: RemainingDownloadsRepository,
    private val migrateMasterUserId: MigrateMasterUserId,
    private val logger: AppLogger
) : ParametrizedAction() {

    /**
     * Passes each local download not in the "expired", "deleting" or "deleted" state to
     * ScheduleLongTermModel. That model cancels and rebuilds the download's expiration job, so
     * this can run after every sync outcome.
     */
    private fun checkExpiration() {
        // Re-check all downloads for missing expiration jobs
        val query = DownloadQuery.withExcludeStates(setOf("expired", "deleting", "deleted"))
        for (d in store.select(query)) {
            scheduleLongTermModel.accept(d)
        }
    }

    override fun perform(actionParams: Params): Action {
        migrateMasterUserId.migrate()
        // REMOVE EXOPLAYER DOWNLOADS WHICH ARE NOT ACTIVE LOCALLY
        downloadManager.currentDownloads.forEach { download ->
            if (download.state == Download.STATE_REMOVING) {
                // A download already in the removing state is skipped, so removal is not requested
                // twice.
                return@forEach
            }
            val downloadId = download.request.id
            val local = try {
                store.findById(downloadId)
            } catch (e: Throwable) {
                // A lookup that throws is treated like a missing record, so that ExoPlayer
                // download is removed instead of the whole sync failing.
                null
            }
            when {
                (local != null && local.localState == "active") -> return@forEach
                else -> {
                    logger.warn("the $downloadId is not active, state: ${local?.localState}")
                    downloadManager.removeDownload(download.request.id)
                }
            }
        }

        val info = userSessionStore.current

        // IF WE DON'T HAVE THE NECESSARY INFORMATION, NOT LOOKING FOR ANY DATA VIA NETWORK
        if (info.hasNoAccessToken() || info.userId == null) {
            logger.debug("sync all action - user is sign out")
            checkExpiration()
            return Action.TERMINATE
        }

        // Check for change in the state
        val result = metadataApi.listRemoteDownloads()

        // Both error branches, including connectivity errors, which are only logged at debug
        // level, still re-check expirations from local data before returning.
        when (result) {
            is BlockingResponse.Error -> {
                when (result) {
                    is BlockingResponse.Error.Connectivity -> logger.debugWithThrowable("sync all action - error: $result", result.cause)
                    else -> logger.warn("sync all action - error: $result")
                }
                // Re-check all downloads for missing expiration jobs
                checkExpiration()
                return Action.TERMINATE
            }
            else -> {
                val success = result as BlockingResponse.Success<RemoteDownloads>
                val downloads = success.data
                // fullSync runs before the remaining count and the limit are stored and before
                // expirations are checked, so the expiration pass runs after the remote list has
                // been applied.
                syncRemoteDownloadsModel.fullSync(downloads.downloads, success.showmaxRequestId)
                remainingDownloadsRepository.setRemaining(downloads.remaining)
                remainingDownloadsRepository.limit = downloads.limit
                // Re-check all downloads for missing expiration jobs
                checkExpiration()
            }
        }

        return Action.TERMINATE
    }
}
