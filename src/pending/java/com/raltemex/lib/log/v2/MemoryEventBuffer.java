/*
 * In-memory EventBuffer that releases its contents once they reach BUFFER_SIZE or when flush is
 * called. Each push appends and then checks the threshold; flush moves every held request into a
 * fresh list and passes it to the flusher's onNext.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.h.b_2;

class MemoryEventBuffer implements EventBuffer {

    private static final int BUFFER_SIZE = 20; //TODO Time based (no new events for 5 seconds, if new event arrives before X minutes, save to sharedprefs)

    private final List<EventRequest> eventRequests;
    private b_2<List<EventRequest>> flusher;

    MemoryEventBuffer() {
        this.eventRequests = new ArrayList<>();
        this.flusher = b_2.v();
    }

    @Override
    public Observable<List<EventRequest>> asObservable() {
        return flusher.f();
    }

    @Override
    public void push(@NonNull EventRequest eventRequest) {
        eventRequests.add(eventRequest);
        maybeFlush();
    }

    @Override
    public void push(@NonNull List<EventRequest> eventRequests) {
        this.eventRequests.addAll(eventRequests);
        maybeFlush();
    }

    @Override
    public void flush() {
        // The snapshot is taken before removal so the list passed on is detached from the live
        // buffer; removeAll then drops every element equal to one in the snapshot.
        List<EventRequest> flush = new ArrayList<>(eventRequests);
        eventRequests.removeAll(flush);
        flusher.onNext(new ArrayList<>(flush));
    }

    @Override
    public boolean isEmpty() {
        return eventRequests.isEmpty();
    }

    private void maybeFlush() {
        // Example: 19 held plus one push makes 20 and flushes; pushing 25 at once into an empty
        // buffer flushes all 25 together, not in chunks of 20.
        if (eventRequests.size() >= BUFFER_SIZE) {
            flush();
        }
    }
}
