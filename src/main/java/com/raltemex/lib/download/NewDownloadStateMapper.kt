/*
 * Maps an ApiHolder to a NewDownload that holds only the fields CommonLocalDownloadMapper copies,
 * with nothing state-specific added.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.NewDownload

internal object NewDownloadStateMapper : ToDomainEntityMapper<LocalDownload, ApiHolder> {
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        return NewDownload.Builder().apply {
            CommonLocalDownloadMapper.mapFields(this, dataEntity)
        }.build()
    }
}
