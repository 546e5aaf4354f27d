/*
 * Tears down a local download's content by removing its DRM license, cancelling its scheduled
 * jobs, deleting its files and logging a custom analytics event, then ends the action loop by
 * returning TERMINATE.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.LogEventFactory
import com.raltemex.lib.download.downloader.DownloadFileStateRepo
import com.raltemex.lib.download.job.JobScheduler
import com.raltemex.lib.download.store.LocalDownload

class DeleteLocalDownloadContentModel(
        private val scheduler: JobScheduler,
        private val drmManager: DrmManager,
        private val eventLogger: EventLogger,
        private val logEventFactory: LogEventFactory,
        private val downloadFileStateRepo: DownloadFileStateRepo
) : Model() {

    override fun accept(download: LocalDownload): Action {
        val id = download.id
        drmManager.removeLicense(download)
        scheduler.cancelAll(id)
        downloadFileStateRepo.removeFiles(id)
        // The logged event records both the local id and the remote id of the download.
        eventLogger.log(logEventFactory.custom("DeleteDownloadLocal",
                mapOf("local_download_id" to id, "download_id" to download.remoteId)))
        return Action.TERMINATE
    }
}
