package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.store.LocalDownload
import io.reactivex.rxjava3.core.Flowable

/**
 * Controls download of all files for one download.
 * - Allocates [ContentDir]
 * - Start client downloads
 * - Starts downloading of files
 * - Continue of previous downloads
 * - Track [DownloadStatus] statuses
 */
abstract class DownloadSession {

    /**
     * Returns the stream of state updates for the files of this download.
     */
    abstract fun enqueue(download: LocalDownload): Flowable<DownloadContentState>
}
