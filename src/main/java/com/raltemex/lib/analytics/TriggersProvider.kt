package com.raltemex.lib.analytics

import io.reactivex.rxjava3.core.Flowable

/**
 * Entity which holds all the triggers of async tracking.
 */
interface TriggersProvider {

    /**
     * Flowables that trigger a queue flush.
     */
    val triggers : Collection<Flowable<out Any>>

    /**
     * Gives the Queue trigger provider the queue's size.
     * The provided value should update the appropriate triggers.
     */
    fun observeQueueSize(observable: Flowable<Int>)

    /**
     * Manually flush the queue.
     */
    fun flush()
}
