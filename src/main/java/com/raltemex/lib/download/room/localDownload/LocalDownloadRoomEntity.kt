/*
 * Defines the Room entity for the local_download table, with hand-written equality and hashing so
 * that the ByteArray license key compares by content rather than by reference. The companion holds
 * string constants, and one of them is the SQL default of the master_user_id column.
 */
package com.raltemex.lib.download.room.localDownload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_download")
data class LocalDownloadRoomEntity(

    @ColumnInfo(name = "local_download_id")
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "remote_id")
    val remoteId: String?,

    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "master_user_id", defaultValue = DEFAULT_MIGRATED_VALUE)
    val masterUserId: String,

    @ColumnInfo(name = "license_key_id")
    val licenseKeyId: ByteArray?,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,

    @ColumnInfo(name = "local_state")
    val localState: String?
) {
    // masterUserId does not take part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalDownloadRoomEntity

        if (id != other.id) return false
        if (remoteId != other.remoteId) return false
        if (userId != other.userId) return false
        // A null key equals only another null key. Two distinct arrays holding the same bytes,
        // such as [1, 2] and [1, 2], count as equal.
        if (licenseKeyId != null) {
            if (other.licenseKeyId == null) return false
            if (!licenseKeyId.contentEquals(other.licenseKeyId)) return false
        } else if (other.licenseKeyId != null) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (localState != other.localState) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, multiplying by 31 at each step. contentHashCode
     * pairs with contentEquals, so entities that are equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + (licenseKeyId?.contentHashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (localState?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * This is the database default for master_user_id. It applies whenever a row is written
         * without a value for that column.
         */
        internal const val DEFAULT_MIGRATED_VALUE = "migrated_master_user_id"
        internal const val UNKNOWN_MASTER_USER_ID = "unknown_master_user_id"
    }
}
