/*
 * Reads and writes local download records together with their variant and error rows, loaded as
 * LocalDownloadRoom aggregates. Each update method follows the same pattern: a raw single-table
 * statement runs inside a @Transaction wrapper, then findById reloads the aggregate. This returns
 * the fresh state, or null when the id matches no row. Raw-query methods let callers build filters
 * at runtime, and the Flowable variants re-emit whenever the observed tables change.
 */
package com.raltemex.lib.download.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.raltemex.lib.download.room.downloadError.DownloadErrorRoomEntity
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoom
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity
import com.raltemex.lib.download.room.localVariant.LocalVariantRoomEntity
import com.raltemex.lib.download.room.remoteDownload.RemoteDownloadRoomEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
interface LocalDownloadDao {

    @Transaction
    @Query("SELECT * FROM local_download WHERE local_download_id = :downloadId LIMIT 1")
    fun findById(downloadId: String): LocalDownloadRoom?

    @Transaction
    @Query("SELECT * FROM local_download WHERE remote_id IN (:remoteIds)")
    fun findByRemoteId(remoteIds: Collection<String>): List<LocalDownloadRoom>

    /**
     * REPLACE overwrites errors that have the same primary key instead of failing on them.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(errors: List<DownloadErrorRoomEntity>)

    /**
     * All three inserts share one transaction, so if any of them throws, none of the rows remain.
     */
    @Transaction
    fun insert(download: LocalDownloadRoom) {
        insert(download.download)
        insert(download.variant)
        insert(download.errors)
    }

    /**
     * This uses Room's default ABORT strategy, so inserting an existing local download id throws
     * instead of replacing the row.
     */
    @Insert
    fun insert(download: LocalDownloadRoomEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(variant: LocalVariantRoomEntity)

    /**
     * The leading underscore marks the bare statement. Callers use updateRemoteId, which also
     * returns the reloaded aggregate.
     */
    @Query("UPDATE local_download SET remote_id = :remoteId WHERE local_download_id = :downloadId")
    fun _updateRemoteId(downloadId: String, remoteId: String)

    @Transaction
    fun updateRemoteId(downloadId: String, remoteId: String): LocalDownloadRoom? {
        this._updateRemoteId(downloadId, remoteId)
        return findById(downloadId)
    }

    /**
     * Only rows still holding the placeholder 'migrated_master_user_id' are changed. A download
     * that already has a real id is left untouched, so repeated calls have no further effect.
     */
    @Query("UPDATE local_download SET master_user_id = :userMasterId WHERE local_download_id = :downloadId " +
            "AND master_user_id = 'migrated_master_user_id'")
    fun updateUserMasterId(userMasterId: String, downloadId: String)

    @Query("UPDATE local_download SET local_state = :newState WHERE local_download_id = :downloadId")
    fun _updateState(downloadId: String, newState: String)

    @Transaction
    fun updateState(downloadId: String, newState: String): LocalDownloadRoom? {
        this._updateState(downloadId, newState)
        return findById(downloadId)
    }

    /**
     * Because variant insert uses REPLACE, this works as an upsert of the variant keyed by its
     * primary key.
     */
    @Transaction
    fun updateVariantData(variant: LocalVariantRoomEntity): LocalDownloadRoom? {
        this.insert(variant)
        return findById(variant.localDownloadId)
    }

    @Query("UPDATE local_download SET license_key_id = :license WHERE local_download_id = :downloadId")
    fun _updateLicense(downloadId: String, license: ByteArray)

    @Transaction
    fun updateLicense(downloadId: String, license: ByteArray): LocalDownloadRoom? {
        this._updateLicense(downloadId, license)
        return findById(downloadId)
    }

    @Transaction
    fun addError(downloadId: String, downloadError: DownloadErrorRoomEntity): LocalDownloadRoom? {
        insert(listOf(downloadError))
        return findById(downloadId)
    }

    /**
     * Both the error id and its parent download id must match. An error id that belongs to another
     * download updates nothing.
     */
    @Query("UPDATE download_error SET handled_at = :time WHERE download_error_id = :errorId AND parent_local_download_id = :downloadId")
    fun _updateHandleAt(downloadId: String, errorId: String, time: Long)

    @Transaction
    fun updateHandleAt(downloadId: String, errorId: String, time: Long): LocalDownloadRoom? {
        _updateHandleAt(downloadId, errorId, time)
        return findById(downloadId)
    }

    /**
     * The caller supplies the full SQL, which must select local_download columns so Room can build
     * LocalDownloadRoom.
     */
    @RawQuery
    @Transaction
    fun select(query: SupportSQLiteQuery): List<LocalDownloadRoom>

    /**
     * The Flowable re-emits on any write to the tables behind LocalDownloadRoom, whether or not
     * the query's rows changed.
     */
    @RawQuery(observedEntities = [LocalDownloadRoom::class])
    @Transaction
    fun selectAsFlowable(query: SupportSQLiteQuery): Flowable<List<LocalDownloadRoom>>

    @Transaction
    @Query("SELECT * FROM local_download")
    fun selectAll(): List<LocalDownloadRoom>


    /**
     * Returns bare entities without related rows, covering downloads that still need a real master
     * user id. Deleted downloads are skipped.
     */
    @Transaction
    @Query("SELECT * FROM local_download WHERE master_user_id = 'migrated_master_user_id' " +
            "AND NOT local_state = 'deleted'")
    fun selectAllForMasterIdMigration(): List<LocalDownloadRoomEntity>

    /**
     * Also listening on remote_download makes the stream re-emit after remote sync writes, even
     * when the query itself reads only local tables.
     */
    @RawQuery(observedEntities = [LocalDownloadRoom::class, RemoteDownloadRoomEntity::class])
    @Transaction
    fun observeWholeDatabase(query: SupportSQLiteQuery): Flowable<List<LocalDownloadRoom>>
}
