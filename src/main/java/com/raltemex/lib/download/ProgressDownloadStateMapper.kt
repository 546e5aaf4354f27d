/*
 * Maps an ApiHolder in the in-progress state to an InProgressDownload. It adds the shared fields,
 * then the server dates, local variant size and the progress the merged state computes.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.InProgressDownload
import com.raltemex.lib.download.client.LocalDownload

internal class ProgressDownloadStateMapper(private val serverDatesMapper: ServerDatesMapper) :
    ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val merged = dataEntity.mergedState
        val local = merged.local

        // Null when the local entry has no remoteId or the store holds no matching record.
        val dates = serverDatesMapper.toDomainEntity(local)
        val size = local.localVariant.size
        val progress = merged.calculateProgress()

        return InProgressDownload.Builder().apply {
            CommonLocalDownloadMapper.mapFields(this, dataEntity)
            this.serverDates = dates
            this.progressPercentage = progress
            this.sizeInBytes = size
        }.build()
    }
}
