/*
 * Ticker backed by Observable.interval: the first tick comes one period after subscription, then
 * one per period, each mapped to null because Void has no other value.
 */
package com.raltemex.lib.log.v2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class PeriodicTicker implements Ticker {

    private final int periodMs;

    PeriodicTicker(int periodMs) {
        this.periodMs = periodMs;
    }

    @Override
    public Observable<Void> asObservable() {
        // With 5000 ms, ticks arrive 5 s, 10 s, 15 s and so on after subscription.
        return Observable.interval(periodMs, TimeUnit.MILLISECONDS) //
                .map(new Func1<Long, Void>() { //
                    @Override
                    public Void call(Long tick) {
                        return null;
                    }
                });
    }
}
