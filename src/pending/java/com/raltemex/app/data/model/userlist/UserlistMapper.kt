/*
 * Builds the app's Userlist from a UserlistEntity. Each entry becomes a UserlistItem, then the
 * list's title, total, count, remaining and description are copied. Mapping back to the network
 * form is not supported.
 */
package com.raltemex.app.data.model.userlist

import com.raltemex.lib.repository.network.entity.userlist.UserlistEntity
import com.raltemex.lib.utils.mapping.Mapper

object UserlistMapper : Mapper<UserlistEntity, Userlist>() {

    override fun defineFrom(item: UserlistEntity): Userlist {
        // Entries are mapped in order, so items keeps the entity's ordering, and an empty entries
        // list gives empty items.
        val items = item.entries().map { entry ->
            UserlistItem(progress = entry.progress(),
                progressPercent = entry.progressPercent(),
                assetId = entry.assetId(),
                encodingTaskId = entry.encodingTaskId(),
                subtitlesId = entry.subtitlesId(),
                updatedAt = entry.updatedAt(),
                createdAt = entry.createdAt())
        }
        return Userlist().also {
            it.title = item.title()
            it.total = item.total()
            it.count = item.count()
            it.remaining = item.remaining()
            it.description = item.description()
            it.items = items
        }
    }

    /**
     * Always throws UnsupportedOperationException, so callers must never convert a Userlist back
     * into a UserlistEntity.
     */
    override fun defineTo(item: Userlist): UserlistEntity =
        throw UnsupportedOperationException(
            "We don't map from app/Userlist to network/Userlist")
}
