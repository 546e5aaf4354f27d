/*
 * Schedules download jobs through a JobManager and finds or cancels them by download id. Jobs and
 * stored JobRequests are both converted to DownloadJob through the mappers, entries without a
 * download id are dropped, and the rest are filtered to one download id. Cancelling parses each id
 * back to an int, so it relies on ids made from jobId.toString().
 */
package com.raltemex.lib.download.job

import com.evernote.android.job.DownloadJobMapper
import com.evernote.android.job.DownloadJobRequestMapper
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest

class EvernoteJobScheduler(private val jobManager: JobManager) : JobScheduler() {

    // uses the shared JobManager instance
    constructor() : this(JobManager.instance())

    /**
     * The returned string is the numeric id that JobRequest.schedule assigns.
     */
    override fun schedule(request: DownloadJobRequest): String {
        val id = JobRequestMapper.toDataEntity(request).schedule()
        return id.toString()
    }

    fun getAllJobsByTag(downloadId: String, tag: String): Set<DownloadJob> {
        val evernoteJobs = jobManager.getAllJobsForTag(tag)
        val evernoteRequests = jobManager.getAllJobRequestsForTag(tag)
        return filter(downloadId, merge(evernoteJobs, evernoteRequests))
    }

    /**
     * Reads only stored requests, so Job instances from getAllJobsForTag are left out.
     */
    fun getPendingJobsByTag(downloadId: String, tag: String): Set<DownloadJob> {
        return filter(
            downloadId,
            DownloadJobRequestMapper.toDomainEntityList(jobManager.getAllJobRequestsForTag(tag)).filterNotNull()
        )
    }

    /**
     * Works like getAllJobsByTag, but across every tag the manager holds.
     */
    override fun cancelAll(downloadId: String) {
        val evernoteJobs = jobManager.allJobs
        val evernoteRequests = jobManager.allJobRequests
        cancel(filter(downloadId, merge(evernoteJobs, evernoteRequests)))
    }

    fun cancelAllByTag(downloadId: String, tag: String) {
        cancel(getAllJobsByTag(downloadId, tag))
    }

    private fun filter(downloadId: String, deferred: Collection<DownloadJob>): Set<DownloadJob> {
        val jobs = HashSet<DownloadJob>()
        for (job in deferred) {
            if (downloadId == job.downloadId) {
                jobs.add(job)
            }
        }
        return jobs
    }

    private fun cancel(jobs: Collection<DownloadJob>) {
        for (job in jobs) {
            jobManager.cancel(job.id.toInt())
        }
    }

    /**
     * The HashSet merges a job with its request only when DownloadJob equality treats them as
     * equal; otherwise both are kept and both are cancelled.
     */
    private fun merge(evernoteJobs: Set<Job>, evernoteRequests: Set<JobRequest>): Set<DownloadJob> {
        val mergeIn = DownloadJobMapper.toDomainEntityList(evernoteJobs).filterNotNull()
        val mergeTo = DownloadJobRequestMapper.toDomainEntityList(evernoteRequests).filterNotNull()

        val target = HashSet<DownloadJob>()
        target.addAll(mergeIn)
        target.addAll(mergeTo)
        return target
    }
}
