/*
 * Holds the registry of bus clients while the service lives, creating it in onCreate. Bound
 * callers receive it through LocalBinder as a Subscriber. A STOP_SERVICE action stops the service;
 * onDestroy tells every registered client it is disconnected.
 */
package com.raltemex.lib.bus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * Service keeping the registry of bus clients; it hands the registry to bound clients through {@link LocalBinder}.
 */
public class EventService extends Service {
    /**
     * registry exists from onCreate on; binder is created on the first bind and returned to every
     * later bind.
     */
    private Registry registry;
    private IBinder binder;


    public static void start(Context context) {
        Intent intent = new Intent(context, EventService.class);
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        registry = new Registry();
        BusGlobals.instance.logger.d("EventService onCreate()");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, so the action is read null-safely.
        final String intentName = intent == null ? null : intent.getAction();
        if (intentName != null && "com.raltemex.lib.bus.STOP_SERVICE".equals(intentName)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Any other start keeps the service sticky, so the system restarts it if it kills it.
        return START_STICKY;
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {

        if (binder == null) {
            BusGlobals.instance.logger.d("Creating binder");
            binder = new LocalBinder(registry);
        }

        try {
            // The finally block logs after the binder has been chosen as the return value.
            return binder;
        } finally {
            BusGlobals.instance.logger.d("EventService onBind()");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients are notified after super.onDestroy, and the set is not emptied.
        registry.releaseAll();
        BusGlobals.instance.logger.d("EventService onDestroy()");
    }


    public interface Subscriber {

        void subscribe(@NonNull BusClient subscriber);
    }


    /**
     * Exposes the registry only through the Subscriber interface to callers in the same process.
     */
    static class LocalBinder extends Binder {
        final Subscriber bus;


        LocalBinder(Subscriber bus) {
            this.bus = bus;
        }
    }


    private static class Registry implements Subscriber {
        private final Object lock = new Object();
        private final Set<BusClient> subscribers = new HashSet<>();


        @Override
        public void subscribe(@NonNull BusClient subscriber) {
            synchronized (lock) {
                // add returns false for a client already present, so onConnected fires once per
                // client; it is called while the lock is held.
                if (subscribers.add(subscriber)) {
                    notifyConnected(subscriber);
                }
            }
        }


        void releaseAll() {
            for (BusClient s : subscribers) {
                s.onDisconnected();
            }
        }


        private void notifyConnected(@NonNull BusClient subscriber) {
            subscriber.onConnected();
        }
    }
}
