/*
 * Converts a job-library Job into a DownloadJob by mapping the request in its params, yielding
 * null when no download id is stored; the reverse direction throws.
 */
package com.evernote.android.job

import com.raltemex.lib.download.CollectionEntityMapper
import com.raltemex.lib.download.job.DownloadJob

internal object DownloadJobMapper : CollectionEntityMapper<DownloadJob?, Job>() {

    override fun toDomainEntity(dataEntity: Job): DownloadJob? {
        return DownloadJobRequestMapper.toDomainEntity(dataEntity.params.request)
    }

    override fun toDataEntity(domainEntity: DownloadJob?): Job {
        throw UnsupportedOperationException("Does not supports mapping in this direction!")
    }

}
