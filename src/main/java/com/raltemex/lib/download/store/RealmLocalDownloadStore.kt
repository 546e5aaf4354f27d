/*
 * Implements the local download store over the Room downloads database, converting between Room
 * rows and domain objects through LocalDownloadMapper and LocalDownloadQueryMapper. Reads are
 * either one-shot or Flowables that re-emit mapped lists on the database scheduler. Sync-driven
 * deletion only marks rows as deleting, logs an event and notifies the computation channel.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.ClientChannel
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.room.DownloadsDatabase
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoom
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable

/**
 * Manages crud operations to [LocalDownload] through [DownloadsDatabase].
 */
internal class RealmLocalDownloadStore(
    private val computationChannel: ClientChannel,
    private val downloadsDatabase: DownloadsDatabase,
    private val downloadEventLogger: DownloadEventLogger,
    private val userSessionStore: UserSessionStore,
    private val logger: AppLogger
) : LocalDownloadStore() {

    override fun create(download: LocalDownload): Unit =
        downloadsDatabase.localDownloadDao().insert(LocalDownloadMapper.toDataEntity(download))

    /**
     * Retrieves specific [LocalDownload], identified by its [downloadId].
     *
     * @param downloadId id of [LocalDownload] which should be retrieved from database.
     * @return Specific [LocalDownload].
     * @throws MissingDownloadException if [LocalDownload] with given [downloadId] is not found.
     */
    private fun getDownloadById(downloadId: String): LocalDownload {
        // Throws instead of returning null, so findById callers never receive null.
        val localDownload = searchById(downloadId) ?: throw MissingDownloadException(downloadId)
        return LocalDownloadMapper.toDomainEntity(localDownload)
    }

    override fun batchDelete(ids: Collection<String>, origin: String?) {
        // Returns early for an empty collection, so no lookup is issued.
        if (ids.isEmpty()) {
            return
        }
        // The ids are matched against remote ids, not local ids, and each matching row is handled
        // on its own.
        downloadsDatabase.localDownloadDao().findByRemoteId(ids).map { localDownloadEntityWithRelations ->
            val entity = localDownloadEntityWithRelations.download

            val id = entity.id

            // Rows already deleted or being deleted are skipped, so repeating the same batch does
            // not log or dispatch the deletion twice.
            if (entity.localState != "deleted" && entity.localState != "deleting") {
                // Only the warning text depends on ownership; both branches go on to mark and
                // dispatch the deletion.
                if (entity.masterUserId != userSessionStore.current.masterId) {
                    logger.warn("the download $id - ${entity.remoteId} doesn't belong to current account ${entity.masterUserId} - $origin")
                } else {
                    logger.warn("the download $id - ${entity.remoteId} was deleted by sync from server $origin")
                }
                // Logged as not done by the user, before the state change, using the full entity
                // with its relations.
                downloadEventLogger.logDownloadDeleted(LocalDownloadMapper.toDomainEntity(localDownloadEntityWithRelations), byUser = false)

                downloadsDatabase.localDownloadDao().updateState(id, "deleting")

                // Sends the local id under the delete-local-download tag; this method removes no
                // rows itself.
                computationChannel.sendEvent(
                    localId = id,
                    tag = "delete-local-download"
                )
            }
        }
    }

    /**
     * Retrieves specific [LocalDownloadRoom], identified by its id.
     *
     * If it is not found, returns null.
     *
     * @param downloadId id of the download which should be retrieved from database.
     * @return Either [LocalDownloadRoom] or null.
     */
    private fun searchById(downloadId: String): LocalDownloadRoom? {
        return downloadsDatabase.localDownloadDao().findById(downloadId)
    }

    /**
     * Subscription and mapping run on the database scheduler, and onBackpressureLatest drops
     * intermediate lists for a slow consumer, keeping only the newest.
     */
    override fun observe(query: DownloadQuery): Flowable<List<LocalDownload>> {
        return downloadsDatabase
            .localDownloadDao()
            .selectAsFlowable(query = LocalDownloadQueryMapper.toDataEntity(query))
            .observeOn(AppSchedulers.instance().database())
            .onBackpressureLatest()
            .map { list -> LocalDownloadMapper.toDomainEntityList(list) }
            .subscribeOn(AppSchedulers.instance().database())
    }

    /**
     * Same pipeline as observe(query), but fed by the DAO's observeWholeDatabase query.
     */
    override fun observeWholeDatabase(query: DownloadQuery): Flowable<List<LocalDownload>> {
        return downloadsDatabase
            .localDownloadDao()
            .observeWholeDatabase(query = LocalDownloadQueryMapper.toDataEntity(query))
            .observeOn(AppSchedulers.instance().database())
            .onBackpressureLatest()
            .map { list -> LocalDownloadMapper.toDomainEntityList(list) }
            .subscribeOn(AppSchedulers.instance().database())
    }

    override fun select(query: DownloadQuery): List<LocalDownload> {
        return LocalDownloadMapper.toDomainEntityList(
            downloadsDatabase
                .localDownloadDao()
                .select(LocalDownloadQueryMapper.toDataEntity(query))
        )
    }

    override fun observe(downloadId: String): Flowable<LocalDownload> {
        return observe(DownloadQuery(downloadId = downloadId))
            .map {
                // If no download matches, the list is empty and first() throws
                // NoSuchElementException, which map delivers as an error that ends the stream.
                it.first()
            }
    }

    /**
     * Throws MissingDownloadException for unknown ids rather than returning null.
     */
    override fun findById(downloadId: String): LocalDownload = getDownloadById(downloadId)

}
