/*
 * Maps an ApiHolder to a DoneDownload. The result has the common fields plus server dates, which
 * ServerDatesMapper derives from the merged local state.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DoneDownload
import com.raltemex.lib.download.client.LocalDownload

/**
 * Allow mapping to a done download
 */
internal class DoneDownloadStateMapper(
    private val serverDatesMapper: ServerDatesMapper
) : ToDomainEntityMapper<LocalDownload, ApiHolder> {

    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val local = dataEntity.mergedState.local
        // The server dates are read from the local part of the merged state, not from the api.
        val serverDates = serverDatesMapper.toDomainEntity(local)
        val size = local.localVariant.size
        return DoneDownload.Builder().apply {
            CommonLocalDownloadMapper.mapFields(this, dataEntity)
            this.serverDates = serverDates
            this.sizeInBytes = size
        }.build()
    }
}
