/*
 * Converts DownloadError to and from its Room entity, storing dates as epoch milliseconds and
 * downloadId as localDownloadId. showmaxRequestId and exception are not stored, so after a round
 * trip they take their defaults of null.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.CollectionEntityMapper
import com.raltemex.lib.download.room.downloadError.DownloadErrorRoomEntity
import java.util.Date

object DownloadErrorMapper : CollectionEntityMapper<DownloadError, DownloadErrorRoomEntity>() {

    /**
     * A null stored handledAt stays null rather than becoming a Date.
     */
    override fun toDomainEntity(dataEntity: DownloadErrorRoomEntity) = DownloadError(
        id = dataEntity.id,
        createdAt = Date(dataEntity.createdAt),
        handledAt = dataEntity.handledAt?.let { Date(it) },
        downloadId = dataEntity.localDownloadId,
        type = dataEntity.type,
        message = dataEntity.message,
        reason = dataEntity.reason
    )

    override fun toDataEntity(domainEntity: DownloadError) = DownloadErrorRoomEntity(
        id = domainEntity.id,
        message = domainEntity.message,
        reason = domainEntity.reason,
        type = domainEntity.type,
        createdAt = domainEntity.createdAt.time,
        handledAt = domainEntity.handledAt?.time,
        localDownloadId = domainEntity.downloadId
    )
}
