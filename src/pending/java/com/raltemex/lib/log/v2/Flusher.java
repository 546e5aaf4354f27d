/*
 * Drives buffer flushing from a Ticker: each tick passing through start's chain calls flush, which
 * asks EventLogger to flush a non-empty buffer. Ticks cause no flush unless the returned
 * observable is subscribed.
 */
package com.raltemex.lib.log.v2;

import rx.Observable;
import rx.functions.Action1;

class Flusher {

    private final Ticker ticker;
    private final EventLogger logger;

    Flusher(Ticker ticker, EventLogger logger) {
        this.ticker = ticker;
        this.logger = logger;
    }

    void flush() {
        logger.flush();
    }

    Observable<Void> start() {
        return ticker.asObservable() //
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        flush();
                    }
                });
    }
}
