package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event

/**
 * Produces an event for the given item
 */
fun interface EventProducer<T> {
    /**
     * Implementations return an event, never null. EmptyEvent returns Event.EMPTY when there is
     * nothing to emit.
     */
    fun produce(item: T): Event
}
