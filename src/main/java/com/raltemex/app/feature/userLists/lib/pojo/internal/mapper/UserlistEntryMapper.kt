/*
 * Converts user-list entries between the stored UserListEntryEntity row and the UserListEntry
 * model, in both directions.
 */
package com.raltemex.app.feature.userLists.lib.pojo.internal.mapper

import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.database.userlist.UserListEntryEntity
import com.raltemex.lib.pojo.userlists.UserListTitle

class UserlistEntryMapper {

    /**
     * When the entity has no progress or progressPercent, the model gets 0 and 0.0f, so such a row
     * reads back as zero progress; the percent also narrows from Double to Float.
     */
    fun toItem(item: UserListEntryEntity): UserListEntry = UserListEntry(
            assetId = item.assetId,
            userId = item.userId,
            videoId = item.videoId,
            progress = item.progress ?: 0,
            progressPercent = item.progressPercent?.toFloat() ?: 0.0f,
            updatedAt = item.updatedAt,
            eventAssetType = item.eventAssetType
    )

    /**
     * UserListEntry has no list slug, so the caller passes the list title and its pathPart is
     * stored as userlistSlug; progressPercent widens back to Double.
     */
    fun toDatabase(item: UserListEntry, userListTitle: UserListTitle) = UserListEntryEntity(
            userlistSlug = userListTitle.pathPart,
            userId = item.userId,
            assetId = item.assetId,
            videoId = item.videoId,
            progress = item.progress,
            progressPercent = item.progressPercent.toDouble(),
            updatedAt = item.updatedAt,
            eventAssetType = item.eventAssetType
    )
}
