/*
 * Finds the stored remote record for a local download through RemoteDownloadStore and takes its
 * update and expiry dates.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.ServerDates
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.RemoteDownloadStore

internal class ServerDatesMapper(private val remoteDownloadStore: RemoteDownloadStore) : ToDomainEntityMapper<ServerDates?, LocalDownload> {
    override fun toDomainEntity(dataEntity: LocalDownload): ServerDates? {
        // Returns null without a store lookup when there is no remoteId, and also when the store
        // finds no record.
        val remoteId = dataEntity.remoteId ?: return null
        return remoteDownloadStore.findByRemoteId(remoteId)?.let {
            ServerDates(
                updatedAt = it.updatedAt,
                expiresAt = it.expiresAt
            )
        }
    }
}
