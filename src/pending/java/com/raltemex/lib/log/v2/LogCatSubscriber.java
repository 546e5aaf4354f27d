/*
 * Terminal subscriber that only reports each callback to logcat at info level under its tag;
 * errors are logged with their cause and not rethrown. Logger extends it for its buffer and
 * flusher subscriptions.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;
import android.util.Log;

import rx.Subscriber;

class LogCatSubscriber<T> extends Subscriber<T> {

    private final String tag;

    LogCatSubscriber(@NonNull String tag) {
        this.tag = tag;
    }

    @Override
    public void onCompleted() {
        Log.i(tag, "onCompleted()");
    }

    @Override
    public void onError(Throwable e) {
        Log.i(tag, "onError(): " + e + ", cause:" + e.getCause());
    }

    @Override
    public void onNext(T value) {
        Log.i(tag, "onNext(): " + value);
    }
}
