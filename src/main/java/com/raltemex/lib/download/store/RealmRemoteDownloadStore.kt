/*
 * Persists remote download records through the Room DAO obtained from DownloadsDatabase,
 * converting between RemoteDownload and its row type with RemoteDownloadMapper on every read and
 * write. The batch writes return early on an empty collection, so no DAO call is made for them.
 * Reads map rows back to domain objects, and observeById wraps the DAO stream so that each emitted
 * list is converted. markAsPlaying is the only write that reads first: it sets the state and an
 * expiry derived from the row's viewValidity.
 */
package com.raltemex.lib.download.store

import android.database.sqlite.SQLiteConstraintException
import com.raltemex.lib.download.room.DownloadsDatabase
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Flowable
import java.util.Calendar

/**
 * Hours added to the current time to get the expiry when a row has no viewValidity.
 */
private const val DEFAULT_LICENSE_AVAILABLE_TIME = 48

internal class RealmRemoteDownloadStore(
    private val downloadsDatabase: DownloadsDatabase
) : RemoteDownloadStore() {

    override fun batchCreate(downloads: Collection<RemoteDownload>) {
        if (downloads.isEmpty()) {
            return
        }

        try {
            val downloadsDataEntityList = RemoteDownloadMapper.toDataEntityList(downloads)
            downloadsDatabase.remoteDownloadDao().insert(downloadsDataEntityList)
        } catch (e: SQLiteConstraintException) {
            LOG.errorWithThrowable("failed to insert the downloads into realm DB", e)
        }
    }

    override fun batchDelete(downloads: Collection<RemoteDownload>) {
        if (downloads.isEmpty()) {
            return
        }
        downloadsDatabase.remoteDownloadDao().delete(RemoteDownloadMapper.toDataEntityList(downloads))
    }

    override fun batchUpdate(downloads: Collection<RemoteDownload>) {
        if (downloads.isEmpty()) {
            return
        }
        downloadsDatabase.remoteDownloadDao().insertOrUpdate(RemoteDownloadMapper.toDataEntityList(downloads))
    }

    override fun findByRemoteId(id: String): RemoteDownload? =
        downloadsDatabase.remoteDownloadDao().findById(id)?.let { RemoteDownloadMapper.toDomainEntity(it) }

    override fun markAsPlaying(id: String) {
        downloadsDatabase.remoteDownloadDao().findById(id)?.run {
            // A row that is already playing keeps its expiry, so repeated calls don't extend it.
            // Example: a viewValidity of 24 gives an expiry 24 hours after this call, and null
            // gives 48 hours. An unknown id does nothing.
            if (state != "playing") {
                val extraHours = viewValidity?.toInt() ?: DEFAULT_LICENSE_AVAILABLE_TIME
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.HOUR, extraHours)
                downloadsDatabase.remoteDownloadDao().updatePlaying(
                    id = remoteId,
                    state = "playing",
                    expiresAt = calendar.timeInMillis
                )
            }
        }
    }

    override fun observeById(id: String): Flowable<List<RemoteDownload>> {
        return downloadsDatabase.remoteDownloadDao().observeById(id)
            .map { RemoteDownloadMapper.toDomainEntityList(it) }
    }

    override fun select(query: DownloadQuery): List<RemoteDownload> {
        return downloadsDatabase.remoteDownloadDao()
            .select(RemoteDownloadQueryMapper.toDataEntity(query))
            .map { RemoteDownloadMapper.toDomainEntity(it) }
    }

    companion object {
        private val LOG = AppLogger("RealmRemoteDownloadStore")
    }
}
