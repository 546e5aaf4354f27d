/*
 * Maps the event tag stored in the params to a bus event: the sync-all tag is built without a
 * download id, the progress tag also needs a progress integer, and any other tag is built
 * generically with the local download id.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.ActionParams
import com.raltemex.lib.bus.BusEvent

/**
 * Creates the event to be posted after scheduling, based on the event tag
 * stored in the action params.
 */
class PostScheduleEventFactory(private val eventsFactory: EventsFactory) {

    fun build(actionParams: ActionParams): BusEvent {
        val eventTag = actionParams.requireString("post-event-schedule-key")

        return if ("schedule_sync_all_downloads" == eventTag) {
            eventsFactory.buildEvent("schedule_sync_all_downloads", null)
        } else {
            // This is read only past the sync-all branch, so that tag needs no download id in the
            // params.
            val localDownloadId = actionParams.requireString("local-download-id")
            if ("report_download_progress_event_to_server" == eventTag) {
                val progress = actionParams.requireInteger("download-progress")

                eventsFactory.buildReportProgressUpdate(localDownloadId, progress)
            } else {
                eventsFactory.buildEvent(eventTag, localDownloadId)
            }
        }
    }
}
