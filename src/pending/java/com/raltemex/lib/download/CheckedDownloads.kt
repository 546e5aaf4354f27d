/*
 * Wraps DownloadsImpl and checks per-id operations against the local download store first. When
 * findById throws MissingDownloadException, the action is logged and not forwarded. In that case
 * Boolean operations return false and downloadSchedule does nothing. enqueue, recoverAll and
 * syncAll go straight to the delegate with no check.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.MissingDownloadException

import shared.lib.logging.Logger

class CheckedDownloads internal constructor(
    private val logger: Logger,
    private val store: LocalDownloadStore,
    private val delegate: DownloadsImpl
) : Downloads {

    /**
     * Asserts the downloads rows exists in the database.
     */
    private fun assertDownloadExist(downloadId: String): Boolean {
        // The result of findById is discarded, because only whether it throws matters. Exceptions
        // other than MissingDownloadException propagate to the caller.
        return try {
            store.findById(downloadId)
            true
        } catch (e: MissingDownloadException) {
            logger.log("Failed to find download for id: $downloadId skip action")
            false
        }
    }

    override fun downloadSchedule(downloadId: String) {
        if (assertDownloadExist(downloadId)) {
            delegate.downloadSchedule(downloadId)
        }
    }

    override fun markAsPlaying(downloadId: String): Boolean {
        val exist = assertDownloadExist(downloadId)
        // A false result can mean either a missing row or a false answer from the delegate, and
        // callers cannot tell which.
        return if (exist) delegate.markAsPlaying(downloadId) else false
    }

    override fun recover(downloadId: String): Boolean {
        val exist = assertDownloadExist(downloadId)
        return if (exist) delegate.recover(downloadId) else false
    }

    override fun recoverDeleting(downloadId: String): Boolean {
        val exist = assertDownloadExist(downloadId)
        return if (exist) delegate.recoverDeleting(downloadId) else false
    }

    override fun remove(downloadId: String): Boolean {
        val exist = assertDownloadExist(downloadId)
        return if (exist) delegate.remove(downloadId) else false
    }

    /**
     * These calls take no download id and are passed through without a lookup.
     */
    override fun enqueue(task: DownloadTask) = delegate.enqueue(task)
    override fun recoverAll() = delegate.recoverAll()
    override fun syncAll() = delegate.syncAll()
}
