package com.raltemex.lib.download.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.raltemex.lib.bus.Event
import com.raltemex.lib.download.sam.EventTags

/**
 * JobCreator implementation that creates executable jobs for the known event tags.
 * Each job builds an event from its params and passes it to the JobEventHandler.
 */
class EvernoteJobFactory(private val eventHandler: JobEventHandler) : JobCreator {

    override fun create(tag: String): Job? {
        // Returning null for a tag outside ALL_TAGS leaves that tag to other JobCreators.
        return if (EventTags.ALL_TAGS.contains(tag)) {
            object : Job() {
                override fun onRunJob(params: Job.Params): Job.Result {
                    // Only String and Int extras reach the event; ParamsMapper drops other values.
                    val domainParams = ParamsMapper.toDomainEntity(params.extras)
                    val event = Event.builder()
                        .setParams(domainParams)
                        .setTag(tag).build()
                    this@EvernoteJobFactory.eventHandler.handleJobEvent(event)
                    // Reports SUCCESS whenever handleJobEvent returns normally.
                    return Job.Result.SUCCESS
                }
            }
        } else {
            null
        }
    }
}
