/*
 * Uploads the signed-in user's stored download events to the backend and deletes each batch
 * locally once the server accepts it. onHandleIntent reads the events from Realm, splits them into
 * chunks of 50, maps each chunk with EventMapper, and hands it to sendEvents, which posts it
 * synchronously and then deletes the matching rows. A transport failure or a non-successful
 * response schedules a retry through AlarmManager, with the delay taken from a static
 * BackoffTimer; a full successful pass resets the backoff and cancels any pending retry alarm.
 * scheduleRetry and cancelAlarm build identical PendingIntents, so the second can cancel what the
 * first set.
 */
package com.raltemex.app.feature.downloads.lib;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.raltemex.app.data.DataStore;
import com.raltemex.app.data.local.DownloadEventRepository;
import com.raltemex.app.data.model.download.DownloadEvent;
import com.raltemex.app.data.model.download.EventList;
import com.raltemex.app.di.AppComponentProvider;
import com.raltemex.app.util.BackoffTimer;
import com.raltemex.lib.info.UserSession;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.model.event.DownloadEventRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Service for sending Download Events.
 */
public class SendEventsService extends IntentService {

    /**
     * Static so that the backoff sequence survives across instances. IntentService stops itself
     * when its queue is empty, so each alarm-triggered retry runs in a fresh instance.
     */
    private static final BackoffTimer backoff = new BackoffTimer(1000L);

    public static Intent buildIntent(Context context) {
        return new Intent(context, SendEventsService.class);
    }

    /**
     * Constructor.
     */
    public SendEventsService() {
        super("SendEventsService");
    }

    @Inject
    DownloadEventRepository eventRepository;

    @Inject
    DataStore downloadApi;

    @Inject
    UserSessionStore sessionStore;

    private EventMapper eventMapper = new EventMapper();

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onHandleIntent is called on the worker thread, so the injected
        // fields are ready for it.
        AppComponentProvider.from(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UserSession session = sessionStore.getCurrent();
        // An anonymous session returns without scheduling or cancelling anything, so any existing
        // retry alarm is left as it is.
        if (session.isAnonymous()) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is reported but neither connected nor connecting defers the whole run to
        // the backoff alarm without touching Realm.
        if (activeNetwork != null && !activeNetwork.isConnectedOrConnecting()) {
            scheduleRetry();
            return;
        }

        Realm realm = null;
        try {
            // The Realm instance is opened on the worker thread and closed in finally on every
            // path, including the retry path.
            realm = Realm.getDefaultInstance();
            RealmResults<DownloadEvent> events = eventRepository.findEvents(realm, session.getUserId());
            // When there are no events nothing is posted, but the backoff is still reset and the
            // alarm cancelled below.
            if (realm.copyFromRealm(events).size() > 0) {
                // events are sent in chunks of 50
                List<List<DownloadEvent>> chunks = CollectionsKt.chunked(events, 50);
                // Chunks are sent in order. For example, 120 events become chunks of 50, 50 and
                // 20. If the second post fails, the first chunk is already deleted, and the
                // remaining 70 stay stored for the retry.
                for (List<DownloadEvent> chunk : chunks) {
                    List<DownloadEventRequest> domain = eventMapper.map(chunk);
                    sendEvents(session, realm, domain);
                }
            }
            // Reached only when every chunk was accepted, so the next failure starts again from
            // the first backoff delay.
            backoff.reset();
            cancelAlarm();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException leads to a retry; any other exception propagates out of
            // onHandleIntent without scheduling one.
            scheduleRetry();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void sendEvents(UserSession varSession, Realm realm, List<DownloadEventRequest> chunk)
            throws IOException {
        // Executed synchronously, which is acceptable because onHandleIntent runs on the
        // IntentService worker thread.
        Call<EventList> call = downloadApi.postEvents(varSession.getUserId(), chunk);
        Response<EventList> response = call.execute();
        // HTTP failures are turned into IOException, so the caller handles them the same way as
        // transport errors.
        if (!response.isSuccessful()) {
            throw new IOException("Events send failed");
        }
        // Rows are deleted only after the server accepted the chunk, and they are matched by id
        // because the chunk holds mapped request objects, not Realm objects. An id with no
        // matching row is skipped.
        realm.executeTransaction(txRealm -> {
            for (DownloadEventRequest event : chunk) {
                DownloadEvent deleted = txRealm.where(DownloadEvent.class)
                        .equalTo("id", event.getId())
                        .findFirst();
                if (deleted != null) {
                    deleted.deleteFromRealm();
                }
            }
        });
    }

    private void scheduleRetry() {
        Intent intent = buildIntent(this);
        // A fixed request code of 0 with the same intent gives the same PendingIntent identity
        // here and in cancelAlarm.
        PendingIntent pending = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Clears any earlier retry alarm for this PendingIntent, so only the newest delay is
        // pending.
        alarmManager.cancel(pending);
        // ELAPSED_REALTIME counts time since boot, so it is unaffected by wall-clock changes, and
        // it does not wake a sleeping device.
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + backoff.nextDelay(),
                pending);
    }

    private void cancelAlarm() {
        Intent intent = buildIntent(this);
        PendingIntent pending = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);
    }
}
