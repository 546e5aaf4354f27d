package com.raltemex.lib.download;

import android.support.annotation.NonNull;

import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.EventBusConnection;

import rx.f_2;
import rx.g.a_2;

class ApiFactory {
    private final EventBusConnection connection;
    private final EventBus computationEventBus;
    private final EventBus clientEventBus;


    ApiFactory(EventBusConnection connection, EventBus computationEventBus, EventBus clientEventBus) {
        this.connection = connection;
        this.computationEventBus = computationEventBus;
        this.clientEventBus = clientEventBus;
    }


    @NonNull
    <T> f_2<T> asObservable(final T value) {
        // Both event buses are subscribed on every connection, computation bus first, then the
        // client bus, before the value is used.
        return connection.connect()
                         .c(b -> {
                             b.subscribe(computationEventBus);
                             b.subscribe(clientEventBus);
                             return f_2.a(value)
                                       .b(a_2.c());
                         });
    }
}
