/*
 * Maps an ApiHolder to a DeletingDownload that carries only the common fields set by
 * CommonLocalDownloadMapper, with no state-specific data.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DeletingDownload
import com.raltemex.lib.download.client.LocalDownload

/**
 * Allow mapping to a deleting download
 */
internal object DeletingDownloadStateMapper : ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload = DeletingDownload.Builder().apply {
        CommonLocalDownloadMapper.mapFields(this, dataEntity)
    }.build()
}
