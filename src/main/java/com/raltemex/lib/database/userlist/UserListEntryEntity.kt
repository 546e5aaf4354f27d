/*
 * Defines the Room row for user_list_entries, whose composite key of user_id, asset_id and
 * userlist_slug allows at most one entry per asset in a given list for a given user. The slug,
 * asset, user and updated_at columns each get their own index for filtering on a single column. As
 * a data class it gets equals, hashCode and copy over all nine fields, while toString is replaced
 * below.
 */
package com.raltemex.lib.database.userlist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.raltemex.lib.pojo.catalogue.EventAssetType
import java.util.Date

/**
 * Database entity representing a user list entry
 */
@Entity(
    tableName = "user_list_entries",
    primaryKeys = ["user_id", "asset_id", "userlist_slug"],
    indices = [
        Index("userlist_slug"),
        Index("asset_id"),
        Index("user_id"),
        Index("updated_at")
    ]
)
data class UserListEntryEntity(
    @ColumnInfo(name = "userlist_slug")
    val userlistSlug: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "asset_id")
    val assetId: String,
    @ColumnInfo(name = "video_id")
    val videoId: String?,
    @ColumnInfo(name = "progress")
    val progress: Long?,
    @ColumnInfo(name = "progress_percent")
    val progressPercent: Double?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Date,
    @ColumnInfo(name = "event_asset_type")
    val eventAssetType: EventAssetType?,
    @ColumnInfo(name = "subtitles_id")
    val subtitlesId: String? = ""
) {
    /**
     * The printed label is UserlistEntryRoomEntity rather than the class name, which matters when
     * searching logs.
     */
    override fun toString(): String =
        "UserlistEntryRoomEntity(userlistSlug=$userlistSlug, userId=$userId, assetId=$assetId, videoId=$videoId, " +
            "progress=$progress, progressPercent=$progressPercent, updatedAt=$updatedAt, " +
            "eventAssetType=$eventAssetType, subtitlesId=$subtitlesId)"
}
