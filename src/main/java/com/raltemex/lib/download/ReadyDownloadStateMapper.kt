/*
 * Maps an ApiHolder in the ready state to a ReadyDownload. It adds DRM info built from the local
 * entry, server dates, size, remote id and packaging task id to the shared fields.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.ReadyDownload

internal class ReadyDownloadStateMapper(private val serverDatesMapper: ServerDatesMapper) :
    ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val merged = dataEntity.mergedState
        val local = merged.local
        val drmInfo = DrmInfoFactory.create(local)

        val dates = serverDatesMapper.toDomainEntity(local)
        val size = local.localVariant.size
        val remoteId = local.remoteId

        return ReadyDownload.Builder().apply {
            CommonLocalDownloadMapper.mapFields(this, dataEntity)
            this.serverDates = dates
            this.drmInfo = drmInfo
            this.sizeInBytes = size
            this.remoteId = remoteId
            this.packagingTaskId = local.localVariant.packagingTaskId
            // True only when a remote record exists and its state is exactly "playing"; a null
            // remote gives false.
            this.wasPlayed = merged.remote?.state == "playing"
        }.build()
    }
}
