/*
 * Uploads stored log events to the server from one background HandlerThread owned by this Service.
 * onCreate starts the thread and queues MESSAGE_INIT, which opens a Realm, wraps the repository's
 * events in an EventBuffer and listens to it; each batch the buffer emits is posted back to the
 * handler as MESSAGE_PUSH_EVENTS. pushAndRemoveEvents sends a batch and chains, for the response
 * body, a removal of those events from Realm, while pendingIds holds the ids of batches in flight
 * so a repeated emission is not sent twice. Flush requests arrive as start intents, and onDestroy
 * queues MESSAGE_RELEASE to tear everything down.
 */
package com.raltemex.app.feature.log;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.raltemex.app.ShowMaxApp;
import com.raltemex.app.data.EventRepository;
import com.raltemex.app.data.model.log.Event;
import com.raltemex.lib.log.SMLog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * Background service that consumes event buffer and sends events to the server.
 */
public class LoggingService extends Service {

    private static final String TAG = LoggingService.class.getSimpleName();

    /**
     * Boolean extra key; when present and true on a start intent, onStartCommand queues
     * MESSAGE_FLUSH, while a start without it only keeps the service running.
     */
    private static final String ARG_FLUSH_EVENTS = "com.raltemex.lib.api.log.LoggingService.ARG_FLUSH_EVENTS";

    /**
     * Message codes for ServiceHandler; each one is handled on the handler thread in the order the
     * messages were sent.
     */
    private static final int MESSAGE_INIT = 1;
    private static final int MESSAGE_RELEASE = 2;
    private static final int MESSAGE_FLUSH = 3;
    private static final int MESSAGE_PUSH_EVENTS = 4;

    @Inject
    EventRepository eventRepository;

    /**
     * Created in onCreate, so it exists before onStartCommand or onDestroy post to it.
     */
    private ServiceHandler handler;

    /**
     * Opened in MESSAGE_INIT and closed in MESSAGE_RELEASE, both on the handler thread, since a
     * Realm instance is tied to the thread that opened it.
     */
    private Realm realm;
    private HandlerThread handlerThread;

    private EventBuffer eventBuffer;
    /**
     * Ids of events handed to sendEvents whose outcome has not arrived yet; it is a list, so
     * contains and remove scan it linearly.
     */
    private List<Long> pendingIds;

    /**
     * Kept so MESSAGE_RELEASE can stop listening to the buffer.
     */
    private Subscription subscription;

    public LoggingService() {
        SMLog.v(false, "[%s]::[constructor]", TAG);

        // Injection runs in the constructor, so eventRepository is set before onCreate queues
        // MESSAGE_INIT.
        ShowMaxApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Start logging service.
     *
     * @param context application context
     */
    public static void startService(@NonNull Context context) {
        context.startService(new Intent(context, LoggingService.class));
    }

    /**
     * Send request to flush buffered events.
     *
     * @param context application context
     */
    public static void flushEvents(@NonNull Context context) {
        // The flag travels on an ordinary start intent; if the service is not running yet it is
        // created first, and the MESSAGE_INIT queued in onCreate is handled ahead of the flush.
        Intent intent = new Intent(context, LoggingService.class);
        intent.putExtra(LoggingService.ARG_FLUSH_EVENTS, true);
        context.startService(intent);
    }

    /**
     * Handles requests from event buffer and service.
     */
    private class ServiceHandler extends Handler {

        /**
         * Constructor.
         *
         * @param looper handler thread looper
         */
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            SMLog.v(false, "[%s]::[LoggingServiceHandler]::[handleMessage]", TAG);

            switch (msg.what) {
                case MESSAGE_INIT:
                    SMLog.v(false, "[%s]::[MESSAGE_INIT]", TAG);

                    pendingIds = new ArrayList<>();

                    realm = Realm.getDefaultInstance();

                    // The buffer is built over events read through this Realm, so it must come
                    // after the Realm is opened.
                    eventBuffer = new EventBuffer(eventRepository.getEvents(realm));

                    // The value returned by b is kept so release can unsubscribe it; batches reach
                    // BufferedEventsSubscriber and come back here as MESSAGE_PUSH_EVENTS.
                    subscription = eventBuffer.observe().b(new BufferedEventsSubscriber());
                    return;

                case MESSAGE_RELEASE:
                    SMLog.v(false, "[%s]::[MESSAGE_RELEASE]", TAG);

                    // quit ends the looper once this message returns, and messages still queued,
                    // such as a flush or push, are dropped, so this teardown is the last message
                    // handled.
                    handlerThread.quit();

                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }

                    eventBuffer.release();

                    if (realm != null && !realm.isClosed()) {
                        realm.close();
                    }

                    pendingIds.clear();
                    return;

                case MESSAGE_FLUSH:
                    SMLog.v(false, "[%s]::[MESSAGE_FLUSH]", TAG);

                    eventBuffer.flush();
                    return;

                case MESSAGE_PUSH_EVENTS:
                    // dispatchEvents put the list in obj; the cast is unchecked, so only that
                    // sender may post this code.
                    List<Pair<Long, Event>> rawEvents = (List<Pair<Long, Event>>) msg.obj;

                    pushAndRemoveEvents(rawEvents);
                    return;

                default:
                    break;
            }
        }
    }

    /**
     * Filters buffered events. Events whose ids are already pending are skipped, ids of the
     * remaining events are added to the pending ids.
     *
     * @param rawEvents buffered events
     * @return List of filtered events {@link Event event} wrapped in {@link Pair pair} with event id.
     */
    private List<Pair<Long, Event>> filterNewEvents(List<Pair<Long, Event>> rawEvents) {
        // Example: pendingIds [3] and batch ids [3, 4] skip 3, add 4 to pendingIds and return only
        // 4, leaving pendingIds [3, 4]; a duplicate id inside one batch is kept once, because the
        // first copy is marked pending before the second is checked.
        List<Pair<Long, Event>> filteredEvents = new ArrayList<>();
        for (Pair<Long, Event> rawEvent : rawEvents) {
            if (pendingIds.contains(rawEvent.first)) {
                continue;
            }

            pendingIds.add(rawEvent.first);

            filteredEvents.add(rawEvent);
        }

        return filteredEvents;
    }

    /**
     * Removes ids from the pending ids.
     *
     * @param ids event ids to remove
     */
    private void removeIds(List<Long> ids) {
        for (Long id : ids) {
            // id is a Long, so this calls remove(Object) and drops the matching value, not the
            // element at that index.
            pendingIds.remove(id);
        }
    }

    /**
     * Extracts events from buffer entries.
     *
     * @param rawEvents dispatched buffered events
     * @return extracted events
     */
    private List<Event> extractEvents(List<Pair<Long, Event>> rawEvents) {
        List<Event> events = new ArrayList<>(rawEvents.size());
        for (Pair<Long, Event> rawEvent : rawEvents) {
            events.add(rawEvent.second);
        }

        return events;
    }

    /**
     * Extracts events ids.
     *
     * @param rawEvents dispatched buffered events
     * @return extracted ids
     */
    private List<Long> extractIds(List<Pair<Long, Event>> rawEvents) {
        List<Long> ids = new ArrayList<>(rawEvents.size());
        for (Pair<Long, Event> rawEvent : rawEvents) {
            ids.add(rawEvent.first);
        }

        return ids;
    }

    /**
     * Sends new events to the server and removes them once they have been delivered.
     * The ids are released from the pending ids in both the success and the error case.
     *
     * @param rawEvents events buffer
     */
    private void pushAndRemoveEvents(final List<Pair<Long, Event>> rawEvents) {
        SMLog.v(false, "[%s]::[pushAndRemoveEvents]", TAG);

        // Filtering also marks these ids pending, so every outcome below must release them through
        // removeIds.
        List<Pair<Long, Event>> filteredEvents = filterNewEvents(rawEvents);

        final List<Event> events = extractEvents(filteredEvents);
        // Both lists come from filteredEvents in the same order, so events.get(i) belongs to
        // ids.get(i).
        final List<Long> ids = extractIds(filteredEvents);

        Observable<ResponseBody> saveObservable = eventRepository.sendEvents(events);

        // The Func1 given to c receives the server's ResponseBody and returns the Realm removal of
        // exactly the ids sent in this call.
        saveObservable.c(new Func1<ResponseBody, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(ResponseBody responseBody) {
                // events were sent, remove them
                return eventRepository.removeEvents(realm, ids);
            }
        }).b(new Subscriber<Boolean>() {
            @Override
            public void onNext(Boolean removed) {
                SMLog.v(false, "[%s]::[pushAndRemoveEvents]::[onNext]::[events removed successful: %b]", TAG, removed);

                // Ids are released whether or not removal reported true; an id never released
                // would keep its event out of every later batch.
                removeIds(ids);
            }

            @Override
            public void onCompleted() {
                SMLog.v(false, "[%s]::[pushAndRemoveEvents]::[onCompleted]", TAG);
            }

            @Override
            public void onError(Throwable e) {
                SMLog.e(false, "[%s]::[pushAndRemoveEvents]::[onError]::[%s]", TAG, e);

                // On failure the ids are released as well and the events stay in Realm, so they
                // are not filtered out if the buffer emits them again.
                removeIds(ids);
            }
        });
    }

    /**
     * Logging service initializer broadcast receiver.
     * <p/>
     * Used to initialize service on boot of device.
     */
    public static class StartLoggingServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the boot-completed broadcast starts the service; the action is compared
            // ignoring case.
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                startService(context);
            }
        }

    }

    /**
     * Moves buffer emissions onto the handler thread; errors and completion from the buffer are
     * only logged.
     */
    private class BufferedEventsSubscriber extends Subscriber<List<Pair<Long, Event>>> {

        @Override
        public void onCompleted() {
            SMLog.v(false, "[%s]::[BufferedEventsSubscriber]::[onCompleted]", TAG);
        }

        @Override
        public void onError(Throwable throwable) {
            SMLog.v(false, "[%s]::[BufferedEventsSubscriber]::[onError]::[%s]", TAG, throwable);
        }

        @Override
        public void onNext(List<Pair<Long, Event>> rawEvents) {
            dispatchEvents(rawEvents);
        }

        public void dispatchEvents(List<Pair<Long, Event>> rawEvents) {
            SMLog.v(false, "[%s]::[BufferedEventsSubscriber]::[onNext]::[ids: %s]", TAG, describeIds(rawEvents));

            // The batch list itself rides in msg.obj; handleMessage casts it back and runs
            // pushAndRemoveEvents on the handler thread.
            handler.sendMessage(handler.obtainMessage(MESSAGE_PUSH_EVENTS, rawEvents));
        }

    }

    @Override
    public void onCreate() {
        SMLog.v(false, "[%s]::[onCreate]", TAG);
        super.onCreate();

        // Background priority keeps uploads and Realm work off the main thread at low scheduling
        // priority.
        handlerThread = new HandlerThread(TAG + "-thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();

        handler = new ServiceHandler(handlerThread.getLooper());

        // INIT is the first message queued, so the Realm, buffer and pendingIds exist before any
        // flush, push or release message is handled.
        handler.sendMessage(handler.obtainMessage(MESSAGE_INIT));
    }

    private String describeIds(List<Pair<Long, Event>> rawEvents) {
        return joinIds(extractIds(rawEvents));
    }

    private String joinIds(List<Long> ids) {
        StringBuilder builder = new StringBuilder();

        // Example: ids [5, 7, 9] give "5, 7, 9", and null or empty gives "empty"; no separator
        // follows the last id.
        if (ids == null || ids.isEmpty()) {
            return "empty";
        }

        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i));

            if (i != ids.size() - 1) {
                builder.append(", ");
            }
        }

        return builder.toString();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SMLog.v(false, "[%s]::[onStartCommand]", TAG);

        // intent can be null when the system restarts this sticky service after killing it, so it
        // is checked before reading the flag.
        if (intent != null && intent.getBooleanExtra(ARG_FLUSH_EVENTS, false)) {
            handler.sendMessage(handler.obtainMessage(MESSAGE_FLUSH));
        }

        // START_STICKY asks the system to recreate the service if its process is killed.
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        SMLog.v(false, "[%s]::[onBind]", TAG);

        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }

    @Override
    public void onDestroy() {
        SMLog.v(false, "[%s]::[onDestroy]", TAG);

        // Release is handled after any messages already queued, and it stops the handler thread
        // itself.
        handler.sendMessage(handler.obtainMessage(MESSAGE_RELEASE));

        super.onDestroy();
    }

}
