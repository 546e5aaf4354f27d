/*
 * Starts tracking the download named by the local-download-id param, unless it is already queued
 * or the whole queue is paused. In every case it returns TERMINATE, so nothing follows it.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.downloader.DownloadsPauseHelper
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.log.AppLogger

class DownloadContentAction(
        private val store: LocalDownloadStore,
        private val statusTracker: DownloadStatusTracker,
        private val downloadsQueueWatcher: DownloadsQueueWatcher,
        private val downloadsPauseHelper: DownloadsPauseHelper,
        private val logger: AppLogger) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        val localDownloadId = actionParams.requireString("local-download-id")

        // The queue check comes first, so a download that is already queued only logs at debug
        // level, even while the queue is paused.
        if (downloadsQueueWatcher.isInQueue(localDownloadId)) {
            logger.debug("the download $localDownloadId is already in the queue")
        } else if (downloadsPauseHelper.isPaused()) {
            logger.warn("the download queue is paused by user")
        } else {
            // The record is loaded from the store only when tracking will actually start.
            val download = store.findById(localDownloadId)
            statusTracker.track(download)
        }
        return Action.TERMINATE
    }
}
