/*
 * Hands out EventProducer instances that turn a DownloadMergedState into a bus Event through
 * EventsFactory. Most factory methods return a BuildImmediateEvent bound to one EventTags tag,
 * which emits an event carrying the state's local id. reportProgress instead emits a progress
 * event, and noEvent returns the empty event. Every call creates a new producer, and a producer
 * holds nothing beyond the factory and, for the tagged kind, its tag.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event
import com.raltemex.lib.download.store.DownloadMergedState

class EventProducers(private val eventsFactory: EventsFactory) {

    /**
     * Binds one tag. produce passes item.localId to buildEvent, which stores it under the local
     * download id key, or builds empty params when the id is null.
     */
    class BuildImmediateEvent(
        private val eventsFactory: EventsFactory,
        private val tag: String
    ) : EventProducer<DownloadMergedState> {

        override fun produce(item: DownloadMergedState): Event =
            eventsFactory.buildEvent(tag, item.localId)

    }

    /**
     * Ignores the item and returns the shared Event.EMPTY from EventsFactory.
     */
    class EmptyEvent(
        private val eventsFactory: EventsFactory
    ) : EventProducer<DownloadMergedState> {

        override fun produce(item: DownloadMergedState): Event =
            eventsFactory.buildEmptyEvent()

    }

    /**
     * When contentState is null, the progress falls back to 0. A state with no content therefore
     * reports 0 progress instead of failing.
     */
    class BuildProgressEvent(
        private val eventsFactory: EventsFactory
    ) : EventProducer<DownloadMergedState> {

        override fun produce(item: DownloadMergedState): Event =
            eventsFactory.buildReportProgressUpdate(
                item.localId,
                item.contentState?.progress ?: 0
            )

    }

    /**
     * The tagged factory methods differ only in the tag they bind. That tag decides what the
     * resulting event means to whoever receives it.
     */
    fun acquireLicenseId(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.ACQUIRE_LICENSE_ID)
    }

    fun deleteLocalDownload(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.DELETE_LOCAL_DOWNLOAD)
    }

    fun findAndDeleteRemoteDownload(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.FIND_AND_DELETE_REMOTE_DOWNLOAD)
    }

    fun markErrorAsHandled(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.MARK_ERROR_AS_HANDLED)
    }

    /**
     * Returns the same empty event whatever state it is given.
     */
    fun noEvent(): EventProducer<DownloadMergedState> {
        return EmptyEvent(eventsFactory)
    }

    fun refreshVariantUrl(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REFRESH_VARIANT_URL)
    }

    fun reportCreateState(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_CREATE_STATE)
    }

    fun reportDeleteState(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_DELETE_STATE)
    }

    fun reportDoneState(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_DONE_STATE)
    }

    fun reportExpireState(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_EXPIRE_STATE)
    }

    fun reportLicenseBanned(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_LICENSE_BANED)
    }

    fun reportLicenseGranted(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_LICENSE_GRANTED)
    }

    fun reportPlayingState(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_PLAYING_STATE)
    }

    /**
     * The tag here is not passed in. EventsFactory.buildReportProgressUpdate fixes it as
     * REPORT_PROGRESS_STATE and adds the progress value to the params.
     */
    fun reportProgress(): EventProducer<DownloadMergedState> {
        return BuildProgressEvent(eventsFactory)
    }

    fun reportStartDownloadingFiles(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.START_DOWNLOADING_FILES)
    }

    fun reportStartState(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.REPORT_START_STATE)
    }

    fun resumeDownloadContent(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.RESUME_DOWNLOAD_CONTENT)
    }

    fun startDownloader(): EventProducer<DownloadMergedState> {
        return BuildImmediateEvent(eventsFactory, EventTags.START_DOWNLOAD)
    }

}
