/*
 * Builds an ExpiredDownload with expiredAt taken from the remote expiry, falling back to the
 * current time when the remote state or its expiry is null, then copies the common fields.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.ExpiredDownload
import com.raltemex.lib.download.client.LocalDownload
import java.util.Date

object ExpiredDownloadStateMapper : ToDomainEntityMapper<LocalDownload, ApiHolder> {

    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val builder = ExpiredDownload.Builder().apply {
            this.expiredAt = dataEntity.mergedState.remote?.expiresAt ?: Date()
        }
        CommonLocalDownloadMapper.mapFields(builder, dataEntity)
        return builder.build()
    }
}
