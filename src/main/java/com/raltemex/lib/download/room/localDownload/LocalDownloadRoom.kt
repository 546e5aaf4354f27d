/*
 * Holds the Room query result that loads one local_download row together with the rows of its
 * child tables.
 */
package com.raltemex.lib.download.room.localDownload

import androidx.room.Embedded
import androidx.room.Relation
import com.raltemex.lib.download.room.downloadError.DownloadErrorRoomEntity
import com.raltemex.lib.download.room.localVariant.LocalVariantRoomEntity

/**
 * Both relations match child rows whose parent_local_download_id equals this row's
 * local_download_id. errors is an empty list when no error row matches.
 */
data class LocalDownloadRoom(

    @Embedded
    val download: LocalDownloadRoomEntity,

    @Relation(
        parentColumn = "local_download_id",
        entityColumn = "parent_local_download_id"
    )
    val variant: LocalVariantRoomEntity,

    @Relation(
        parentColumn = "local_download_id",
        entityColumn = "parent_local_download_id"
    )
    val errors: List<DownloadErrorRoomEntity>,
)
