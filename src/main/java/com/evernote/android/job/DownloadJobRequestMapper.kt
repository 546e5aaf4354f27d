/*
 * Builds a DownloadJob from a JobRequest, keeping its tag, the extras' local-download-id and the
 * integer job id as a string.
 */
package com.evernote.android.job

import com.raltemex.lib.download.CollectionEntityMapper
import com.raltemex.lib.download.job.DownloadJob

internal object DownloadJobRequestMapper : CollectionEntityMapper<DownloadJob?, JobRequest>() {

    override fun toDomainEntity(dataEntity: JobRequest): DownloadJob? {
        // A request without that extra maps to null, which callers drop with filterNotNull.
        val downloadId = dataEntity
            .extras
            .getString("local-download-id", null) ?: return null

        return DownloadJob(dataEntity.jobId.toString(), dataEntity.tag, downloadId)
    }

    override fun toDataEntity(domainEntity: DownloadJob?): JobRequest {
        throw UnsupportedOperationException("Does not supports mapping in this direction!")
    }
}
