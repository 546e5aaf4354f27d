/*
 * Feeds EventRequests into an EventBuffer and dispatches what the buffer releases. start builds
 * the chain from buffer.asObservable: each released list becomes a DispatchRequest sent through
 * Dispatchers, and failures are turned back into EventRequests and pushed into the same buffer, so
 * they go out with a later batch. flush reaches the buffer only when it holds something.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EventLogger {

    private final Dispatchers dispatchers;
    private final EventBuffer buffer;

    private final EventRequestFactory eventRequestFactory;
    private final DispatchRequestFactory dispatchRequestFactory;

    EventLogger(Dispatchers dispatchers, EventBuffer buffer, DispatchRequestFactory dispatchRequestFactory, EventRequestFactory eventRequestFactory) {
        this.dispatchers = dispatchers;
        this.buffer = buffer;
        this.eventRequestFactory = eventRequestFactory;
        this.dispatchRequestFactory = dispatchRequestFactory;
    }

    public static EventLogger create(Dispatchers dispatchers, EventBuffer buffer) {
        return new EventLogger(dispatchers, buffer, new DispatchRequestFactory(), new EventRequestFactory());
    }

    /**
     * Only buffers; a push can still cause an immediate flush once the buffer's own threshold is
     * reached, as with MemoryEventBuffer at 20 requests.
     */
    public void log(@NonNull EventRequest eventRequest) {
        buffer.push(eventRequest);
    }

    public void log(@NonNull List<EventRequest> eventRequest) {
        buffer.push(eventRequest);
    }

    public void flush() {
        maybeFlush();
    }

    public Observable<DispatchResult> start() {
        return buffer.asObservable() //
                .c(new Func1<List<EventRequest>, Observable<DispatchResult>>() { //
                    @Override
                    public Observable<DispatchResult> call(List<EventRequest> eventRequests) {
                        return dispatchers.dispatch(dispatchRequestFactory.create(eventRequests));
                    }
                }) //
                .doOnNext(new Action1<DispatchResult>() { //
                    @Override
                    public void call(DispatchResult dispatchResult) {
                        // Re-logging sends each failed event back only to the dispatcher ids
                        // listed for it; e.g. a log-cat failure of e1 re-queues e1 for log-cat
                        // alone.
                        if (dispatchResult.success()) {
                            // Nothing to do
                        } else {
                            log(eventRequestFactory.create(dispatchResult));
                        }
                    }
                });
    }

    /**
     * MemoryEventBuffer.flush has no such check and would pass an empty list to its flusher.
     */
    private void maybeFlush() {
        if (!buffer.isEmpty()) {
            buffer.flush();
        }
    }
}
