/*
 * Turns each EventRequest case into the SyncDownloadEvent data object that is sent for download
 * sync. Each case copies only the fields it carries and leaves the other SyncDownloadEvent
 * parameters at their defaults. The mapper holds no state, so it can be called from any thread.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.download.ToDataEntityMapper

object SyncEventRequestMapper :
        ToDataEntityMapper<EventRequest, SyncDownloadEvent> {

    override fun toDataEntity(domainEntity: EventRequest): SyncDownloadEvent {
        // The when has no else branch, so it must cover every EventRequest subtype. Create
        // hardcodes type "create". Verify passes no type at all. Progress and Generic copy the
        // caller's type, and only Progress adds progress.
        return when (domainEntity) {
            is EventRequest.Create -> SyncDownloadEvent(
                    userId = domainEntity.userId,
                    packagingTaskId = domainEntity.packagingTaskId,
                    deviceCode = domainEntity.deviceCode,
                    assetId = domainEntity.assetId,
                    type = "create")
            is EventRequest.Verify -> SyncDownloadEvent(
                    userId = domainEntity.userId,
                    assetId = domainEntity.assetId,
                    packagingTaskId = domainEntity.packagingTaskId,
                    deviceCode = domainEntity.deviceCode)
            is EventRequest.Progress -> SyncDownloadEvent(
                    userId = domainEntity.userId,
                    downloadId = domainEntity.downloadId,
                    type = domainEntity.type,
                    progress = domainEntity.progress)
            is EventRequest.Generic -> SyncDownloadEvent(
                    userId = domainEntity.userId,
                    downloadId = domainEntity.downloadId,
                    type = domainEntity.type)
        }
    }
}
