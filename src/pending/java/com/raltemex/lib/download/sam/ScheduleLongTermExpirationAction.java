/*
 * Reschedules what happens to one local download when its server-side expiry applies. perform
 * resolves the local record's remote id and, unless a delete job is already queued for it,
 * replaces any queued expire job with a new request. That request is either an expire event at the
 * remote expiresAt time or an immediate delete event when there is no remote record or no expiry.
 * The action returns Action.TERMINATE on every path.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.lib.bus.j;
import com.raltemex.lib.bus.z;
import com.raltemex.lib.download.job.DownloadJobRequest;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownload;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.log.Logger;

class ScheduleLongTermExpirationAction extends ParametrizedAction {

    /**
     * Each tag serves both as a scheduler tag looked up together with a localId and as the event
     * name handed to eventsFactory.buildEvent.
     */
    private static final String EXPIRE_TAG = "expire-local-download";
    private static final String DELETE_TAG = "delete-local-download";

    private final JobScheduler scheduler;
    private final EventsFactory eventsFactory;
    private final RemoteDownloadStore remoteDownloadStore;
    private final LocalDownloadStore localDownloadStore;
    private final Logger logger;

    ScheduleLongTermExpirationAction(JobScheduler scheduler, EventsFactory eventsFactory,
                                     RemoteDownloadStore remoteDownloadStore, LocalDownloadStore localDownloadStore,
                                     Logger logger) {
        this.scheduler = scheduler;
        this.eventsFactory = eventsFactory;
        this.remoteDownloadStore = remoteDownloadStore;
        this.localDownloadStore = localDownloadStore;
        this.logger = logger;
    }

    @NonNull
    @Override
    Action perform(@NonNull z event) {
        String localId = event.c("local-download-id");
        String remoteId = localDownloadStore.findById(localId).remoteId();
        // A download with no remote id, or one that already has a delete job queued, is left
        // alone, so a pending delete is never replaced by a new expiry.
        if (remoteId != null && scheduler.getAllJobsByTag(localId, DELETE_TAG).isEmpty()) {
            logger.d("Scheduling new long term expiration action localId: " + localId + " remoteId: " + remoteId);
            // Cancelling before scheduling means the new request below takes the place of any
            // earlier expire job rather than running beside it.
            scheduler.cancelAllByTag(localId, EXPIRE_TAG); // remove possible expire job
            RemoteDownload remoteDownload = remoteDownloadStore.findByRemoteId(remoteId);
            DownloadJobRequest request = buildExpireJob(remoteDownload, localId);
            scheduler.schedule(request);
        }

        // Returned whether or not anything was scheduled.
        return Action.TERMINATE;
    }


    /**
     * For example, a remote record whose expiresAt is set yields an expire event run at that time.
     * If findByRemoteId returned null, or expiresAt is null, the result is a delete event run
     * immediately.
     */
    private DownloadJobRequest buildExpireJob(@Nullable RemoteDownload remoteDownload, @NonNull String localId) {
        DownloadJobRequest request;
        if (remoteDownload != null && remoteDownload.expiresAt() != null) { // has a long-term expiration
            logger.d("Scheduling expire task localId: " + localId + " remoteId: " + remoteDownload.remoteId());
            j expireEvent = eventsFactory.buildEvent(EXPIRE_TAG, localId);
            request = DownloadJobRequest.builder()
                    .executeAt(remoteDownload.expiresAt())
                    .event(expireEvent)
                    .build();
        } else { // no more long-term (server) expiration
            j deleteDownloadEvent = eventsFactory.buildEvent(DELETE_TAG, localId);
            logger.d("Scheduling delete task : " + localId);
            request = DownloadJobRequest.builder()
                    .executeNow()
                    .event(deleteDownloadEvent)
                    .build();
        }
        return request;
    }
}
