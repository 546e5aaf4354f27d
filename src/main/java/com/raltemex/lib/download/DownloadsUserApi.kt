package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.Query
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

/**
 * Class that provides user-scope related api
 * and its functionality is limited by actual user. Its operations affects always only current
 * user downloads.
 */
class DownloadsUserApi internal constructor(
    private val repoApi: DownloadsRepoApiImpl,
    private val userSessionStore: UserSessionStore
) {

    companion object {

        private val LOG = AppLogger("DownloadsUserApi")
    }

    /**
     * Scoped by the master user id of the current session, so downloads of other accounts are never
     * returned here.
     */
    private fun allLocalDownloads(): List<LocalDownload> {
        val query = Query(masterUserId = userSessionStore.current.masterId)
        return repoApi.selectLocalDownloads(query)
    }

    /**
     * Tries to recover all [LocalDownload]s of the current user. Failures are only logged.
     */
    fun recoverAll() {
        // One throwing recover stops the loop, and the downloads after it are not tried. The
        // failure is only logged at debug level.
        try {
            allLocalDownloads()
                    .forEach { it.recover() }
        } catch (throwable: Throwable) {
            LOG.debug("failed to recovery all downloads")
        }
    }
}
