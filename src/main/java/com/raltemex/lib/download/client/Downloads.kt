package com.raltemex.lib.download.client

import io.reactivex.rxjava3.core.Single

/**
 * Api for downloader module. Providing download module functionality like download management.
 */
interface Downloads {

    /**
     * Takes [DownloadTask] and emits the [LocalDownload] on its status changes in module.
     */
    fun enqueue(task: DownloadTask): Single<LocalDownload>

    /**
     * Removes the download identified by [localId].
     */
    fun remove(localId: String)

    /**
     * Synchronizes all downloads with server.
     */
    fun syncAll()

    /**
     * Recovers the download identified by [localId].
     */
    fun recover(localId: String)

    /**
     * Takes the localId of one download, as [recover] does, so it acts per download rather than on
     * all downloads like [syncAll].
     */
    fun recoverDeleting(localId: String)

    /**
     * Propagates master user id from current user session through downloads module.
     */
    fun migrateMasterUserId()

    /**
     * Marks the download identified by [localId] as playing.
     */
    fun markAsPlaying(localId: String)
}
