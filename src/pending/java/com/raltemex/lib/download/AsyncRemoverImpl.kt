/*
 * Queues file removal for a download as a one-time background work request.
 */
package com.raltemex.lib.download

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.raltemex.lib.download.downloader.NativeDownloader

class AsyncRemoverImpl(private val workManager: WorkManager) : NativeDownloader.AsyncRemover {

    override fun remove(downloadId: String) {
        // The worker reads this tag back to learn which download to remove.
        val removeFileRequest = OneTimeWorkRequest.Builder(RemoveDownloadFileWorker::class.java)
            .addTag(downloadId)
            .build()

        workManager.enqueue(removeFileRequest)
    }
}
