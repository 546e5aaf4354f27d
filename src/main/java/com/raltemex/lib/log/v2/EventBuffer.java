/*
 * Holds pushed EventRequests until they are flushed; EventLogger reads batches from asObservable
 * and calls flush only after isEmpty reports false.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

import rx.Observable;

public interface EventBuffer {

    void push(@NonNull List<EventRequest> eventRequests);

    void push(@NonNull EventRequest eventRequest);

    Observable<List<EventRequest>> asObservable();

    void flush();

    boolean isEmpty();
}
