/*
 * Maps an ApiHolder to a DeletedDownload that carries only the common fields set by
 * CommonLocalDownloadMapper, with no state-specific data.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DeletedDownload
import com.raltemex.lib.download.client.LocalDownload

/**
 * Allow mapping to a deleted download
 */
internal object DeletedDownloadStateMapper : ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload = DeletedDownload.Builder().apply {
        CommonLocalDownloadMapper.mapFields(this, dataEntity)
    }.build()
}
