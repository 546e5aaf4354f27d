package com.raltemex.lib.log.v2;

import rx.Observable;

/**
 * Source of flush ticks; Flusher flushes the logger once per emitted tick.
 */
public interface Ticker {

    /**
     * Lets the rest of the system know that a tick has occurred
     */
    Observable<Void> asObservable();
}
