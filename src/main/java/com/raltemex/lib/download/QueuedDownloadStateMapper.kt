/*
 * Maps an ApiHolder in the queued state to a QueuedDownload with the shared fields, server dates
 * and an optional pause reason. Unlike the paused mapper, it allows a missing content state.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.QueuedDownload
import com.raltemex.lib.download.downloader.DownloadFilePauseReason

internal class QueuedDownloadStateMapper(
    private val serverDatesMapper: ServerDatesMapper,
    private val pauseReasonMapper: PauseReasonMapper
) : ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val merged = dataEntity.mergedState
        val local = merged.local

        val dates = serverDatesMapper.toDomainEntity(local)
        val contentState = merged.contentState

        return QueuedDownload.Builder().apply {
            CommonLocalDownloadMapper.mapFields(this, dataEntity)
            this.serverDates = dates
            // A mapped reason is set only when a content state exists and its reason is not NONE;
            // otherwise it is null.
            this.pauseReason = (
                when {
                    contentState != null &&
                        contentState.pauseReason != DownloadFilePauseReason.NONE ->
                        pauseReasonMapper.map(contentState.pauseReason)
                    else -> null
                }
            )
            // Unlike pauseReason, this keeps NONE as it is and is null only without a content
            // state.
            this.pauseReasonType = contentState?.pauseReason
        }.build()
    }
}
