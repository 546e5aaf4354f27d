/*
 * Describes a bus event to schedule, along with its timing and the network it needs; the companion
 * factories set either the immediate flag or a target date.
 */
package com.raltemex.lib.download.job

import com.raltemex.lib.bus.Event
import java.util.Date

/**
 * requiresNetwork is an Int code read by toNetworkType: 1 means unmetered, 4 means no network
 * needed, and 3 or any other value means connected.
 */
data class DownloadJobRequest(
        val event: Event,
        val executeImmediately: Boolean? = null,
        val executeAt: Date? = null,
        val requiresNetwork: Int = 3
) {

    /**
     * A null date passed to executeAt leaves executeAt null, so toWorkRequest adds no initial
     * delay.
     */
    companion object {

        /**
         * Creates a request to execute the [event] immediately.
         */
        fun executeNow(
                event: Event,
                requiresNetwork: Int = 3
        ) = DownloadJobRequest(
                event = event,
                executeImmediately = true,
                requiresNetwork = requiresNetwork
        )

        /**
         * Creates a request to execute the [event] at [date].
         */
        fun executeAt(
                event: Event,
                date: Date?,
                requiresNetwork: Int = 3
        ) = DownloadJobRequest(
                event = event,
                executeAt = date,
                requiresNetwork = requiresNetwork
        )
    }
}
