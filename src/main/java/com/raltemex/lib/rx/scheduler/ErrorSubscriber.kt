/*
 * Subscriber that ignores items and completion, forwarding only errors to the callback.
 */
package com.raltemex.lib.rx.scheduler

import rx.Subscriber

class ErrorSubscriber<T>(val onError: (Throwable) -> Unit) : Subscriber<T>() {
    override fun onCompleted() { }
    override fun onNext(t: T) { }
    override fun onError(e: Throwable) { onError.invoke(e) }
}
