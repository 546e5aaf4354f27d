package com.raltemex.lib.download.downloader

import io.reactivex.rxjava3.core.Flowable

/**
 * Holds status of each download file.
 */
abstract class DownloadFileStateRepo {

    /**
     * Observe all status for download.
     * Subscribe is safe - state contains snapshot.
     */
    abstract fun observeContentState(downloadId: String): Flowable<DownloadContentState>

    /**
     * Get current transient state for [downloadId] or null if no transient state exists.
     */
    abstract fun queryContentState(downloadId: String): DownloadContentState?

    abstract fun removeFiles(downloadId: String)
}
