package com.raltemex.lib.log.v2;

import java.util.concurrent.TimeUnit;

import rx.b.f;
import rx.g_2;

class PeriodicTicker implements Ticker {

    /**
     * Period in milliseconds; LoggerModule passes 5000.
     */
    private final int periodMs;

    PeriodicTicker(int periodMs) {
        this.periodMs = periodMs;
    }

    @Override
    public g_2<Void> asObservable() {
        return g_2.a(periodMs, TimeUnit.MILLISECONDS) //
                .d(new f<Long, Void>() { //
                    @Override
                    public Void call(Long tick) {
                        // The tick count is dropped; subscribers only need to know a tick
                        // happened.
                        return null;
                    }
                });
    }
}
