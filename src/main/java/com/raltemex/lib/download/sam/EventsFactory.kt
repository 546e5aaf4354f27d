package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event
import com.raltemex.lib.bus.Params

/**
 * Centralized place where all the events (outgoing from action/models) are created
 *
 */
class EventsFactory {

    /**
     * Returns the builder unfinished so callers can add further params before calling build().
     */
    private fun genericParams(downloadId: String) = Params
            .builder()
            .putString(EventKeys.LOCAL_DOWNLOAD_ID, downloadId)

    fun buildEvent(tag: String, downloadId: String?): Event {
        // Without a download id the event still carries empty params
        val params = if (downloadId == null) Params.builder().build() else genericParams(downloadId).build()

        return Event
            .builder()
            .setParams(params)
            .setTag(tag)
            .build()
    }

    /**
     * Progress is stored next to the download id. For example, id "a1" with progress 40 gives
     * params {local-download-id: a1, download-progress: 40}.
     */
    fun buildReportProgressUpdate(downloadId: String, progress: Int): Event {
        val params = genericParams(downloadId)
            .putInt(EventKeys.PROGRESS, progress)
            .build()

        return Event
            .builder()
            .setParams(params)
            .setTag(EventTags.REPORT_PROGRESS_STATE)
            .build()
    }

    /**
     * Returns the shared Event.EMPTY constant rather than building a new event.
     */
    fun buildEmptyEvent(): Event = Event.EMPTY

}
