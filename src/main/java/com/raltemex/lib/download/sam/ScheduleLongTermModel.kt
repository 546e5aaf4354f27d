/*
 * Replaces the expiration job of a local download. Any jobs under its local id are cancelled
 * first. Then, when the download has a remote id and a matching stored remote download, an
 * "expire-local-download" event is sent straight to the computation channel if the expiry time has
 * passed, or scheduled for that time through the job scheduler. A download with no remote id, or
 * with no matching remote record or expiry date, ends with no job. The method always returns
 * TERMINATE.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.ClientChannel
import com.raltemex.lib.download.job.DownloadJobRequest
import com.raltemex.lib.download.job.JobScheduler
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.log.AppLogger
import java.util.Date

/**
 * Sets an expiration job for the passed [LocalDownload].
 */
class ScheduleLongTermModel(
    private val scheduler: JobScheduler,
    private val eventsFactory: EventsFactory,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val computationChannel: ClientChannel,
    private val logger: AppLogger
) : Model() {
    override fun accept(download: LocalDownload): Action {
        // set expiration
        val localId = download.id
        val uid = download.remoteId
        val hasUid = uid != null
        // First try to cancel all expiration jobs
        scheduler.cancelAll(localId)
        if (hasUid) {
            logger.debug("Scheduling new long term expiration action localId: $localId remoteId: $uid")
            if (uid != null) {
                val remoteDownload = remoteDownloadStore.findByRemoteId(uid)
                var expiresAt: Date? = null
                if (remoteDownload?.state == "expired") {
                    logger.warn("the download $localId is marked as expired by BE")
                    // Date(0) is the epoch, so the past-date check below is true and the expire
                    // event is pushed at once instead of being scheduled.
                    expiresAt = Date(0)
                } else if (remoteDownload != null) {
                    expiresAt = remoteDownload.expiresAt
                }
                if (expiresAt != null) {
                    val event = eventsFactory.buildEvent("expire-local-download", localId)
                    if (Date().after(expiresAt)) {
                        // The expiration date is in the past.
                        // Push the expire event right now.
                        logger.debug("push expire task localId: $localId remoteId: ${download.remoteId}")
                        computationChannel.pushEvent(event)
                    } else {
                        // Scheduling expiration tasks
                        logger.debug("Scheduling expire task localId: $localId remoteId: ${download.remoteId}")
                        val request = DownloadJobRequest.executeAt(event, expiresAt, 4)
                        scheduler.schedule(request)
                    }
                } else {
                    logger.debug("cannot set expire job for $uid - $remoteDownload")
                }
            }
        }
        return Action.TERMINATE
    }
}
