/*
 * Converts between RemoteDownload and its Room row, turning Dates into epoch milliseconds and back
 * and packing the event list into one text column. The store calls it on every read and write, so
 * both directions must stay symmetric for a record to survive a round trip.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.CollectionEntityMapper
import com.raltemex.lib.download.room.remoteDownload.RemoteDownloadRoomEntity
import java.util.Date

internal object RemoteDownloadMapper : CollectionEntityMapper<RemoteDownload, RemoteDownloadRoomEntity>() {

    // Separator used to store the available events in a single column.
    private const val SEPARATOR = ';'

    override fun toDataEntity(domainEntity: RemoteDownload): RemoteDownloadRoomEntity {
        return RemoteDownloadRoomEntity(
            remoteId = domainEntity.remoteId,
            assetId = domainEntity.assetId,
            userId = domainEntity.userId,
            deviceId = domainEntity.deviceId,
            progress = domainEntity.progress,
            availableEvents = domainEntity.availableEvents
                .let { if (it.isEmpty()) null else it.joinToString(SEPARATOR.toString()) },
            state = domainEntity.state,
            createdAt = domainEntity.createdAt.time,
            updatedAt = domainEntity.updatedAt.time,
            expiresAt = domainEntity.expiresAt?.time,
            viewValidity = domainEntity.viewValidity
        )
    }

    override fun toDomainEntity(dataEntity: RemoteDownloadRoomEntity): RemoteDownload {
        return RemoteDownload(
            remoteId = dataEntity.remoteId,
            assetId = dataEntity.assetId,
            userId = dataEntity.userId,
            deviceId = dataEntity.deviceId,
            progress = dataEntity.progress,
            state = dataEntity.state!!,
            updatedAt = Date(dataEntity.updatedAt),
            createdAt = Date(dataEntity.createdAt),
            expiresAt = dataEntity.expiresAt?.let { Date(it) },
            availableEvents = dataEntity.availableEvents?.split(SEPARATOR) ?: emptyList(),
            viewValidity = dataEntity.viewValidity
        )
    }
}
