/*
 * Defines the Room table local_variant, where each row is keyed by its own string id and belongs
 * to one row of the local download table. The foreign key ties parent_local_download_id to
 * local_download_id, so deleting a download row also deletes its variant rows.
 */
package com.raltemex.lib.download.room.localVariant

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity

/**
 * Indexing parent_local_download_id lets cascade deletes and per-download lookups find child rows
 * without scanning the whole table.
 */
@Entity(
    tableName = "local_variant",
    indices = [Index("local_variant_id"), Index("parent_local_download_id")],
    foreignKeys = [
        ForeignKey(
            entity = LocalDownloadRoomEntity::class,
            parentColumns = ["local_download_id"],
            childColumns = ["parent_local_download_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The Kotlin defaults on size and the restriction fields apply only when building an instance in
 * code and do not set database column defaults; encoding_package's defaultValue gives existing
 * rows MIGRATED_VALUE when that column is added.
 */
data class LocalVariantRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "local_variant_id")
    val id: String, // primary key
    @ColumnInfo(name = "parent_local_download_id")
    val localDownloadId: String,
    @ColumnInfo(name = "packaging_task_id")
    val packagingTaskId: String,
    @ColumnInfo(name = "encoding_package", defaultValue = "MIGRATED_VALUE")
    val encodingPackage: String,
    @ColumnInfo(name = "asset_id")
    val assetId: String,
    @ColumnInfo(name = "video_id")
    val videoId: String,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "pssh")
    val pssh: String,
    @ColumnInfo(name = "size")
    val size: Long = 0L,
    @ColumnInfo(name = "restrictions_hdcp_level")
    val restrictionsHdcpLevel: String? = null,
    @ColumnInfo(name = "restrictions_security_level")
    val restrictionsSecurityLevel: Int? = null
)
