package com.raltemex.lib.download.job

/**
 * An abstraction for scheduling a [DownloadJobRequest].
 */
abstract class JobScheduler {

    /**
     * Schedules the [request] on the underlying job scheduler.
     *
     * @param request describes when and what has to be executed.
     * @return a scheduling token.
     */
    abstract fun schedule(request: DownloadJobRequest): String

    /**
     * Cancels all scheduled jobs associated with the [downloadId].
     */
    abstract fun cancelAll(downloadId: String)
}
