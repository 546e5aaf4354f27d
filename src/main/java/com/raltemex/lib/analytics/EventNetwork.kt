package com.raltemex.lib.analytics

import com.raltemex.lib.database.event.EventEntity

/**
 * Network sender of events to back-end.
 * Events are removed from the queue only when [send] succeeds.
 */
interface EventNetwork {
    /**
     * The dispatcher removes the sent events only when the returned flag is enabled.
     */
    fun send(events: List<EventEntity>): Flag
}
