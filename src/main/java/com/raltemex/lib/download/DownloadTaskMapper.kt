/*
 * Converts a client DownloadTask into a store LocalDownload, building its LocalVariant from the
 * task's downloadVariant and marking the new record "active".
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalVariant

/**
 * Mapper converting [DownloadTask] to [LocalDownload]
 */
object DownloadTaskMapper : ToDomainEntityMapper<LocalDownload, DownloadTask> {

    override fun toDomainEntity(dataEntity: DownloadTask): LocalDownload {
        val variant = dataEntity.downloadVariant
        // The same id becomes both LocalDownload.id and the variant's localDownloadId, linking the
        // two records.
        val downloadId = dataEntity.localDownloadId

        // packagingTaskId comes from variantId, and pssh comes from the task rather than the
        // variant.
        val localVariant = LocalVariant(
            packagingTaskId = variant.variantId,
            localDownloadId = downloadId,
            encodingPackage = variant.encodingPackage,
            assetId = variant.assetId,
            videoId = variant.videoId,
            url = variant.url,
            pssh = dataEntity.pssh,
            size = variant.size,
            restrictions = variant.restrictions
                ?.run {
                    // A null restrictions on the variant leaves the local restrictions null.
                    LocalVariant.Restrictions(
                        securityLevel = securityLevel,
                        hdcpLevel = hdcpLevel
                    )
                }
        )

        // localState is always "active", whatever the task holds.
        return LocalDownload(
            id = downloadId,
            localVariant = localVariant,
            encodingFormat = dataEntity.encodingFormatSlug,
            codec = dataEntity.codec,
            userId = dataEntity.userId,
            masterUserId = dataEntity.masterUserId,
            localState = "active"
        )
    }
}
