/*
 * Translates a DownloadJobRequest into a JobRequest, using the event's tag, its params as extras
 * and a mapped network type.
 */
package com.raltemex.lib.download.job

import com.evernote.android.job.JobRequest
import com.raltemex.lib.download.ToDataEntityMapper
import java.util.Date

object JobRequestMapper : ToDataEntityMapper<DownloadJobRequest, JobRequest> {

    override fun toDataEntity(domainEntity: DownloadJobRequest): JobRequest {
        val event = domainEntity.event
        val builder = JobRequest.Builder(event.tag)
            .setExtras(ParamsMapper.toDataEntity(event.params))

        // The exact delay is executeAt minus now; for example, a time 5000 ms ahead gives
        // setExact(5000).
        domainEntity.executeAt?.let {
            builder.setExact(it.time - Date().time)
        }

        // Any non-null value, even false, applies the 1 to 4 second window.
        if (domainEntity.executeImmediately != null) {
            builder.setExecutionWindow(START_MS, END_MS)
        }

        return builder.setRequiredNetworkType(NetworkTypeMapper.toDataEntity(domainEntity.requiresNetwork))
            .build()
    }


    private const val START_MS = 1000L
    private const val END_MS = 4000L
}
