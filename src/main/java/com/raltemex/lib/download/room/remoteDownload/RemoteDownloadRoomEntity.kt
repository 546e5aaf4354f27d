/*
 * Defines the Room table remote_download, one row per remote_id, holding a user's asset download
 * record with its state, progress and timestamps. No foreign key links it to other tables.
 */
package com.raltemex.lib.download.room.remoteDownload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * state is the only var field, so it can be changed on an existing instance; createdAt and
 * updatedAt default to 0.
 */
@Entity(tableName = "remote_download")
data class RemoteDownloadRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "remote_id")
    val remoteId: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "asset_id")
    val assetId: String,
    @ColumnInfo(name = "device_id")
    val deviceId: String?,
    @ColumnInfo(name = "state")
    var state: String? = null,
    @ColumnInfo(name = "progress")
    val progress: Int? = null,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = 0,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = 0,
    @ColumnInfo(name = "expires_at")
    val expiresAt: Long? = null,
    @ColumnInfo(name = "available_events")
    val availableEvents: String?,
    @ColumnInfo(name = "view_validity")
    val viewValidity: Long? = null
)
