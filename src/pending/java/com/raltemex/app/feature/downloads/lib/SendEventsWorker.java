/*
 * Uploads the current user's stored download events to the server in the background. enqueue
 * schedules a one-off WorkManager job under a fixed unique name, which needs a connected network
 * and retries with exponential backoff. doWork injects its dependencies, reads the user's
 * DownloadEvent records from the default Realm in timestamp order and sends them in batches of 50.
 * After each successful batch it deletes that batch's records by id, and an unsuccessful response
 * ends the run with a retry. An anonymous user ends the work as failed, and the Realm instance is
 * closed in every outcome.
 */
package com.raltemex.app.feature.downloads.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raltemex.app.data.DownloadApi;
import com.raltemex.app.data.model.download.DownloadEvent;
import com.raltemex.app.data.repository.EventRepository;
import com.raltemex.app.di.AppComponent;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.pojo.download.DownloadEventNetwork;
import com.raltemex.lib.pojo.session.CurrentUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

/**
 * SendEventsWorker sends all pending download events of the current user to the server.
 * Reattempts if it fails.
 */
public class SendEventsWorker extends Worker {

    private static final Logger logger = new Logger("SendEventsWorker");
    @Inject public EventRepository eventRepository;
    @Inject public UserSessionStore userSessionStore;
    @Inject public DownloadApi api;
    private EventMapper eventMapper = new EventMapper();

    public SendEventsWorker(
            @NonNull Context context, @NonNull WorkerParameters params
    ) {
        super(context, params);
    }

    /**
     * Enqueues the work to send events to server as unique work, appended to any pending one.
     * It needs a network connection and on errors it retries with exponential backoff.
     *
     * @param workManager the workmanager to enqueue work on
     */
    public static void enqueue(WorkManager workManager) {
        logger.d("add to enqueue...");
        // APPEND chains this request after any pending work with the same unique name, so sends
        // run one after another. The 30 second base delay grows per retry under exponential
        // backoff (30, 60, 120 seconds, and so on).
        workManager.beginUniqueWork("SendEventsWorker",
                ExistingWorkPolicy.APPEND, new OneTimeWorkRequest.Builder(SendEventsWorker.class)
                        .setBackoffCriteria(
                                BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(
                                NetworkType.CONNECTED).build())
                        .build()).enqueue();
    }

    @Override
    @NonNull
    public Result doWork() {
        // This injection must come first, because the @Inject fields read below are filled only
        // here and the constructor does not set them.
        AppComponent.from(getApplicationContext()).injector().inject(this);
        logger.d("doWork");

        CurrentUser currentUser = userSessionStore.getCurrent();
        // Anonymous sessions return failure rather than retry, so this request is not rerun.
        if (currentUser.isAnonymous()) {
            return Result.failure();
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Only this user's events are read, in ascending timestamp order, so batches go out
            // oldest first.
            RealmResults<DownloadEvent> events =
                    realm.where(DownloadEvent.class).equalTo("userId", currentUser.userId)
                            .findAll()
                            .sort("timestamp");

            // The detached copy is used only for the count; the batching below reads the managed
            // results.
            List<DownloadEvent> downloadEvents = realm.copyFromRealm(events);
            logger.d("size: " + downloadEvents.size());
            if (downloadEvents.size() > 0) {
                List<DownloadEvent> list = events;
                // event batching
                final int BATCH_SIZE = 50;
                /* split events into chunks of specified size */
                for (List<DownloadEvent> split : CollectionsKt.chunked(list, BATCH_SIZE)) {
                    /* create network events from local realm events */
                    final List<DownloadEventNetwork> networkEvents = EventMapper.toNetworkEvents(
                            split);

                    // Each batch is deleted in its own transaction once it succeeds, so after a
                    // later failure the earlier batches stay removed and a retry resends only what
                    // remains.
                    if (api.sendEvents(currentUser.userId, networkEvents)
                            .execute().isSuccessful()) {
                        // delete successful ones
                        realm.executeTransaction(realm1 -> deleteSentEvents(networkEvents, realm1));
                    } else {
                        // An unsuccessful response becomes an IOException so it takes the same
                        // retry path as network errors.
                        throw new IOException("Events send failed");
                    }
                }
            }

            return Result.success();
        } catch (IOException e) {
            e.printStackTrace();
            logger.e("error", e);
            // Retry hands the work back to WorkManager, which reruns it after the backoff delay
            // from enqueue.
            return Result.retry();
        } finally {
            // realm stays null if getDefaultInstance throws, so only an instance that was opened
            // gets closed.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Runs inside the write transaction from doWork, which Realm needs for deleteFromRealm. It
     * deletes each sent event by its id, and ids that are already gone are skipped, so a batch
     * sent twice does not throw.
     */
    private static void deleteSentEvents(
            List<DownloadEventNetwork> networkEvents, Realm realm
    ) {
        for (DownloadEventNetwork de : networkEvents) {
            DownloadEvent first =
                    realm.where(DownloadEvent.class).equalTo("id", de.id).findFirst();
            if (first != null) {
                first.deleteFromRealm();
            }
        }
    }
}
