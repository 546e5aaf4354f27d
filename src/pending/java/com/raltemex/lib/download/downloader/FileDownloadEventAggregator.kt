package com.raltemex.lib.download.downloader

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * Reads the state of the given files from the [Downloader] on [scheduler].
 */
internal class FileDownloadEventAggregator @JvmOverloads constructor(
    private val downloader: Downloader,
    private val scheduler: Scheduler = Schedulers.computation()
) {
    fun observe(fileIds: List<String>): Observable<List<DownloadFileInfo>> {
        // The timer fires once and completes, so this yields one snapshot one second after
        // subscribing rather than repeated polling.
        return Observable.timer(1, TimeUnit.SECONDS, scheduler)
            .map { downloader.getFileInfoList(fileIds) }
    }
}
