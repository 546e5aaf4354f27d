/*
 * Stores and queries remote download records from the sync service, keyed by remote_id. It offers
 * lookups by id, a one-row observable, bulk upsert, plain insert, delete, and runtime SQL selects.
 * updatePlaying changes state and expiry in a single statement.
 */
package com.raltemex.lib.download.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.raltemex.lib.download.room.remoteDownload.RemoteDownloadRoomEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
interface RemoteDownloadDao {

    /**
     * Returns null when no row has that remote id.
     */
    @Query("SELECT * FROM remote_download WHERE remote_id = :id LIMIT 1")
    fun findById(id: String): RemoteDownloadRoomEntity?

    @Query("SELECT * FROM remote_download WHERE remote_id = :id LIMIT 1")
    fun observeById(id: String): Flowable<List<RemoteDownloadRoomEntity>>

    /**
     * REPLACE turns this into an upsert, so syncing a list that already exists locally overwrites
     * matching rows.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(downloads: List<RemoteDownloadRoomEntity>)

    /**
     * Unlike insertOrUpdate, this aborts on a duplicate remote_id, and the surrounding transaction
     * undoes the whole batch.
     */
    @Transaction
    @Insert
    fun insert(downloads: List<RemoteDownloadRoomEntity>)

    @Transaction
    @RawQuery(observedEntities = [RemoteDownloadRoomEntity::class])
    fun select(query: SupportSQLiteQuery): List<RemoteDownloadRoomEntity>

    /**
     * Rows are matched by primary key, and entities with no matching row are ignored.
     */
    @Transaction
    @Delete
    fun delete(downloads: List<RemoteDownloadRoomEntity>)

    /**
     * Both columns change together. An unknown id matches no row and changes nothing, without
     * raising an error.
     */
    @Transaction
    @Query("UPDATE remote_download SET state = :state, expires_at = :expiresAt WHERE remote_id = :id")
    fun updatePlaying(state: String, id: String, expiresAt: Long)
}
