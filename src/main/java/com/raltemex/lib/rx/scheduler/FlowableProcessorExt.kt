/*
 * Exposes the processor as an identity-hidden Flowable that buffers unrequested items.
 */
package com.raltemex.lib.rx.scheduler

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor

fun <T> FlowableProcessor<T>.hideAndBackpressureBuffer(): Flowable<T> {
    return hide().onBackpressureBuffer()
}
