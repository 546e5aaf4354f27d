package com.raltemex.lib.download.store

import io.reactivex.rxjava3.core.Flowable

/**
 * [LocalDownloadStore] is main entry point for working with offline data on device.
 */
abstract class LocalDownloadStore {

    /**
     * Stores provided download at the device storage.
     */
    abstract fun create(download: LocalDownload)

    /**
     * Searches through storage and retrieves all entities which meets the criteria specified in
     * provided [DownloadQuery].
     */
    abstract fun select(query: DownloadQuery): List<LocalDownload>

    /**
     * Convenient method for observing single record with specified id as key.
     */
    abstract fun observe(id: String): Flowable<LocalDownload>

    /**
     * Performs query over storage and observes state of these entities.
     */
    abstract fun observe(query: DownloadQuery): Flowable<List<LocalDownload>>

    /**
     * Performs query over storage and observes state of these entities.
     */
    abstract fun observeWholeDatabase(query: DownloadQuery): Flowable<List<LocalDownload>>

    /**
     * Finds single record in the storage and return it in [LocalDownload] object.
     * Throws [MissingDownloadException] when there is no such record.
     */
    abstract fun findById(id: String): LocalDownload

    abstract fun batchDelete(ids: Collection<String>, origin: String?)
}
