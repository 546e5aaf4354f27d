/*
 * Reports the state of single downloads by watching the ExoPlayer download manager and reading its
 * download index. A listener, registered once, pushes changed or removed downloads into one shared
 * stream and signals pause or requirement changes on a separate processor. Each per-download
 * stream starts with an index query. It then polls every second while the download is running, or
 * re-queries on each manager change otherwise, and passes on only states that differ from the
 * previous one.
 */
package com.raltemex.lib.download.downloader

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit

internal class AndroidDownloadFileStateRepo(
    private val exoDownloadManager: DownloadManager,
    private val downloadsPauseHelper: DownloadsPauseHelper
) : DownloadFileStateRepo() {

    /**
     * Emits Unit when the manager's paused or waiting-for-requirements flag changes. It gets
     * nothing until observer has been accessed, because the listener is registered there.
     * Serialized so concurrent onNext calls are safe.
     */
    val downloadManagerChangesProcessor: FlowableProcessor<Unit> = PublishProcessor.create<Unit>().toSerialized()

    /**
     * The listener is added on first access only, so it is registered once per repository and
     * every later access reuses the same shared flowable.
     */
    val observer: Flowable<Download> by lazy {
        val processor = PublishProcessor.create<Download>().toSerialized()
        exoDownloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                processor.onNext(download)
            }

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                processor.onNext(download)
            }

            override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
                downloadManagerChangesProcessor.onNext(Unit)
            }

            override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
                downloadManagerChangesProcessor.onNext(Unit)
            }
        })
        // Buffers events for slow subscribers and shares one upstream among all per-download
        // streams; because this is a PublishProcessor, events sent before a subscription are lost.
        processor.onBackpressureBuffer().share()
    }

    override fun observeContentState(downloadId: String): Flowable<DownloadContentState> =
            observer
                    .subscribeOn(AppSchedulers.instance().sharedBg())
                    .filter { it.request.id == downloadId }
                    .map {
                        // Converts each event for this id, and emits a fresh index query first so
                        // a subscriber gets a state at once.
                        DownloadContentState.convert(downloadId, it, exoDownloadManager, downloadsPauseHelper)
                    }
                    .startWithItem(queryContentState(downloadId))
                    // While running, re-query every second; otherwise re-query on download manager changes
                    .switchMap { contentState ->
                        if (contentState.status == "RUNNING") {
                            // switchMap cancels the previous polling loop whenever a new state
                            // arrives; a RUNNING state is re-queried at about 0s, 1s and 2s, and
                            // so on, until an event replaces it.
                            Flowable.fromCallable { queryContentState(downloadId) }
                                    .repeatWhen { it.delay(1, TimeUnit.SECONDS) }
                        } else {
                            Flowable.fromCallable { queryContentState(downloadId) }
                                    .repeatWhen {
                                        // Each manager change triggers one re-query, so a paused
                                        // or waiting download refreshes without its own download
                                        // event.
                                        downloadManagerChangesProcessor.share().subscribeOn(AppSchedulers.instance().sharedBg())
                                    }
                        }
                    }
                    .observeOn(AppSchedulers.instance().sharedBg())
                    .distinctUntilChanged()

    /**
     * A download missing from the index is reported as a pending state, never as null.
     */
    override fun queryContentState(downloadId: String): DownloadContentState {
        val exoDownload = exoDownloadManager.downloadIndex.getDownload(downloadId)
        return if (exoDownload == null) {
            DownloadContentState.buildPendingState(downloadId, exoDownloadManager, downloadsPauseHelper)
        } else {
            DownloadContentState.convert(downloadId, exoDownload, exoDownloadManager, downloadsPauseHelper)
        }
    }

    override fun removeFiles(downloadId: String) {
        LOG.debug("remove downloadId: $downloadId")
        // Only asks the manager to remove the download; subscribers learn of the result through
        // the listener's onDownloadRemoved.
        exoDownloadManager.removeDownload(downloadId)
    }

    companion object {
        private val LOG = AppLogger("AndroidDownloadFileStateRepo")
    }
}
