package com.raltemex.lib.log.v2;

import rx.b.b_2;
import rx.g_2;

/**
 * Flushes the logger on every tick; flush() also lets callers force a flush between ticks.
 */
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

    /**
     * Flushing is done for each tick; the ticks carry no value.
     */
    g_2<Void> start() {
        return ticker.asObservable() //
                .b(new b_2<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        flush();
                    }
                });
    }
}
