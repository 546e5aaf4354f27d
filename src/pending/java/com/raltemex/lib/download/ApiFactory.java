/*
 * Builds observables that connect through the given connection, subscribe the computation and
 * client buses to what the connection yields, and then emit one caller-supplied value.
 */
package com.raltemex.lib.download;

import android.support.annotation.NonNull;

import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.EventBusConnection;

import rx.Observable;
import rx.schedulers.Schedulers;

class ApiFactory {
    /**
     * Shared across calls, so each asObservable call opens its own connection through this one
     * object.
     */
    private final EventBusConnection connection;
    private final EventBus computationEventBus;
    private final EventBus clientEventBus;


    ApiFactory(EventBusConnection connection, EventBus computationEventBus, EventBus clientEventBus) {
        this.connection = connection;
        this.computationEventBus = computationEventBus;
        this.clientEventBus = clientEventBus;
    }


    @NonNull
    <T> Observable<T> asObservable(final T value) {
        // Both event buses are subscribed on every connection, computation bus first, then the
        // client bus, before the value is used.
        return connection.connect()
                         .c(b -> {
                             b.subscribe(computationEventBus);
                             b.subscribe(clientEventBus);
                             // The value is captured when asObservable is called, so each
                             // connection re-emits that same value.
                             return Observable.just(value)
                                       .b(Schedulers.c());
                         });
    }
}
