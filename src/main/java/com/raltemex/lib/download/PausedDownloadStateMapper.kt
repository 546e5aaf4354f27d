/*
 * Maps an ApiHolder in the paused state to a PausedDownload. The shared fields come from
 * CommonLocalDownloadMapper, then server dates, merged progress, local variant size and the pause
 * reason are set on the builder.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.PausedDownload

internal class PausedDownloadStateMapper(
    private val serverDatesMapper: ServerDatesMapper,
    private val pauseReasonMapper: PauseReasonMapper
) :
    ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val merged = dataEntity.mergedState
        // Requires a content state; when it is null, the !! throws NullPointerException.
        val contentState = merged.contentState!!
        val local = merged.local

        val dates = serverDatesMapper.toDomainEntity(local)
        val size = local.localVariant.size
        val progress = merged.calculateProgress()

        // pauseReason holds the mapped form, while pauseReasonType keeps the raw value it came
        // from.
        val pauseReason = pauseReasonMapper.map(contentState.pauseReason)
        val pauseReasonType = contentState.pauseReason
        return PausedDownload.Builder().apply {
            CommonLocalDownloadMapper.mapFields(this, dataEntity)
            this.serverDates = dates
            this.progressPercentage = progress
            this.sizeInBytes = size
            this.pauseReason = pauseReason
            this.pauseReasonType = pauseReasonType
        }.build()
    }
}
