package com.raltemex.lib.log.v2;

import rx.g_2;

/**
 * Source of flush ticks; Flusher flushes the logger once per emitted tick.
 */
public interface Ticker {

    /**
     * Lets the rest of the system know that a tick has occurred
     */
    g_2<Void> asObservable();
}
