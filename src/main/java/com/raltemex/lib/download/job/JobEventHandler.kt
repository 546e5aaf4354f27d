/*
 * Single-method interface through which implementers receive bus events.
 */
package com.raltemex.lib.download.job

import com.raltemex.lib.bus.Event

interface JobEventHandler {
    /**
     * Handles job event.
     */
    fun handleJobEvent(busEvent: Event)
}
