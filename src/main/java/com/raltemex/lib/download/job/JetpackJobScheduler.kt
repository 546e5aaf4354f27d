/*
 * Schedules requests as WorkManager work and returns the work's UUID as the token; cancelling by
 * download id works because toWorkRequest tags each work with that id.
 */
package com.raltemex.lib.download.job

import androidx.work.WorkManager

internal class JetpackJobScheduler(private val workManager: WorkManager) : JobScheduler() {

    override fun schedule(request: DownloadJobRequest): String {
        val workRequest = request.toWorkRequest()
        workManager.enqueue(workRequest)
        return workRequest.id.toString()
    }

    override fun cancelAll(downloadId: String) {
        workManager.cancelAllWorkByTag(downloadId)
    }
}
