/*
 * Declares the operations a remote download store offers: batch create, update and delete, lookup
 * by remote id, marking playback, a reactive stream per id, and query-based selection.
 */
package com.raltemex.lib.download.store

import io.reactivex.rxjava3.core.Flowable

abstract class RemoteDownloadStore {

    abstract fun batchCreate(downloads: Collection<RemoteDownload>)
    abstract fun batchUpdate(downloads: Collection<RemoteDownload>)
    abstract fun batchDelete(downloads: Collection<RemoteDownload>)
    abstract fun findByRemoteId(id: String): RemoteDownload?
    abstract fun markAsPlaying(id: String)
    abstract fun observeById(id: String): Flowable<List<RemoteDownload>>
    abstract fun select(query: DownloadQuery): List<RemoteDownload>
}
