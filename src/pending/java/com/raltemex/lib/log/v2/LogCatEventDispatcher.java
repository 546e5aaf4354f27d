/*
 * Dispatcher that writes each event's toString to logcat at debug level under the "log-cat" tag
 * and reports success every time.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;

import rx.Observable;

class LogCatEventDispatcher implements Dispatcher { // Does not have to be public

    /**
     * Logger attaches this id to every EventRequest it builds, which routes those events here.
     */
    static final String ID = "log-cat";

    @Override
    public @NonNull String id() {
        return ID;
    }

    @Override
    public Observable<Result> dispatch(@NonNull Dispatcher.Request request) { //TODO Do consolidation (info/debug/error/fatal)
        List<Event> events = request.events();
        for (Event event : events) {
            Log.d(ID, event.toString());
        }
        // successResult sets no failed events, so the builder's empty default makes success()
        // true.
        return Observable.just(successResult());
    }

    private Result successResult() {
        return Result.builder() //
                .dispatcherId(ID) //
                .build();
    }
}
