/*
 * Builds one event Source per local download. The id is registered with the queue watcher when the
 * channel is created and removed when the stream ends for any reason. In between, downloader
 * updates are mapped to merged state and turned into one process-downloading event per emission,
 * until the download terminates or its record is removed.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event
import com.raltemex.lib.bus.Source
import com.raltemex.lib.download.downloader.ShowmaxDownloader
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Flowable

class DownloadChannels(
        val showmaxDownloader: ShowmaxDownloader,
        val eventsFactory: EventsFactory,
        val logger: AppLogger,
        val toMergedState: ToMergedState,
        val downloadIsTerminated: DownloadIsTerminated,
        val downloadConditions: DownloadConditions,
        val downloadsQueueWatcher: DownloadsQueueWatcher) {

    fun newChannel(download: LocalDownload): Source {
        val localId = download.id
        downloadsQueueWatcher.add(localId)
        return object : Source {
            // takeUntil with the predicate completes after emitting the matching state, so the
            // terminating state still yields an event. takeUntil with the removal Flowable
            // completes as soon as a deleted or deleting record appears, without emitting it.
            override fun asStream(): Flowable<Event> =
                    showmaxDownloader.download(localId)
                            .map(toMergedState)
                            .takeUntil(downloadIsTerminated)
                            .takeUntil(downloadConditions.downloadIsRemoved(localId))
                            .map { eventsFactory.buildEvent("process-downloading", it.localId) }
                            .doOnSubscribe { logger.debug("Subscribed to $this") }
                            .doOnComplete { logger.debug("On completed to $this") }
                            .doFinally { downloadsQueueWatcher.remove(localId) }

            // The hash code tells apart channels created for the same download id in the debug
            // logs.
            override fun toString(): String {
                return "download channel(" + hashCode() + ") - " + localId
            }
        }
    }
}
