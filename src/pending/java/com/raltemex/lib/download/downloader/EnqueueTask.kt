package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.store.DownloadFileStore
import rx.Observable

/**
 * An task on a download manager download queue.
 */
internal abstract class EnqueueTask {

    /**
     * CorruptedCursorError is a RuntimeException and is retried by DownloadTask. The three
     * Exception subclasses below end the stream instead.
     */
    abstract fun load(): Observable<DownloadFileInfo>

    /**
     * Emitted when the downloader returns no info for an enqueued file.
     */
    class CorruptedCursorError : RuntimeException()

    /**
     * Emitted when no external storage is available for the download.
     */
    class MissingExternalStorage : Exception()

    /**
     * Emitted when the CDN is not available.
     */
    class CanNotDownloadChunk : Exception()

    /**
     * Available storage is used up.
     */
    class InsufficientSpace : Exception()

    internal class Factory constructor(
        private val logger: DownloadEventLogger,
        private val fileStore: DownloadFileStore,
        private val downloader: Downloader
    ) {
        // Each call builds a new task. The monitor is chosen per task, while logger, store and
        // downloader are shared.
        fun create(fileMonitor: FileMonitor, request: Downloader.Request): EnqueueTask {
            return DownloadTask(logger, request, fileStore, downloader, fileMonitor)
        }
    }
}
