/*
 * Defines the Room table of errors recorded against a local download. Each row points to its
 * parent through parent_local_download_id, and the CASCADE foreign key deletes these rows when
 * that local_download row is deleted.
 */
package com.raltemex.lib.download.room.downloadError

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity

@Entity(
    tableName = "download_error",
    indices = [
        Index(value = ["download_error_id"]),
        Index(value = ["parent_local_download_id"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = LocalDownloadRoomEntity::class,
            parentColumns = ["local_download_id"],
            childColumns = ["parent_local_download_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
/**
 * createdAt defaults to 0 and handledAt to null when the caller omits them. reason may be null but
 * message may not, and type is the only field that can be reassigned.
 */
data class DownloadErrorRoomEntity(
    @ColumnInfo(name = "download_error_id")
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "parent_local_download_id")
    val localDownloadId: String,
    @ColumnInfo(name = "reason")
    val reason: String?,
    @ColumnInfo(name = "message")
    val message: String,
    @ColumnInfo(name = "type")
    var type: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = 0L,
    @ColumnInfo(name = "handled_at")
    val handledAt: Long? = null
)
