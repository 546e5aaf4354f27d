/*
 * Converts stored remote download records into client RemoteDownload values, in one direction
 * only.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.RemoteDownload
import com.raltemex.lib.download.store.RemoteDownload as DatastoreRemoteDownload

@Suppress("Unused")
internal object RemoteDownloadMapper : CollectionEntityMapper<RemoteDownload, DatastoreRemoteDownload>() {

    /**
     * The reverse direction always throws UnsupportedOperationException.
     */
    override fun toDataEntity(domainEntity: RemoteDownload): DatastoreRemoteDownload =
        throw UnsupportedOperationException("This mapping is not supported!")

    /**
     * Copies each field one to one, except that a null progress becomes 0.
     */
    override fun toDomainEntity(dataEntity: DatastoreRemoteDownload) = dataEntity.run {
        RemoteDownload(
            assetId = assetId,
            userId = userId,
            createdAt = createdAt,
            expiresAt = expiresAt,
            progress = progress ?: 0,
            state = state,
            remoteId = remoteId
        )
    }
}
