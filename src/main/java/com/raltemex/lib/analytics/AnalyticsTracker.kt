package com.raltemex.lib.analytics

import com.raltemex.lib.analytics.factory.LogEventFactory

/**
 * Helper class for the actual log operation.
 *
 * @param eventLogger the logger containing the [EventQueue], flush scheduler and dispatcher
 * @param generalLogEventFactory factory building the logged events
 */
class AnalyticsTracker (
    private val eventLogger: EventLogger,
    private val generalLogEventFactory: LogEventFactory,
) {

    /**
     * Each call gets fresh empty defaults. The event is built on the caller's thread and queued
     * asynchronously.
     */
    fun logEvent(eventName: String, params: Map<String, Any?> = hashMapOf(), customParams: Map<String, Any?> = hashMapOf()) =
        eventLogger.log(generalLogEventFactory.custom(eventName, params, customParams))
}
