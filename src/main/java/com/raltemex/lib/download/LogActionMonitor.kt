/*
 * ActionMonitor that logs each action's event as JSON at debug level before and after the action
 * runs. Events tagged schedule_immediate_action are skipped.
 */
package com.raltemex.lib.download

import com.raltemex.lib.bus.Event
import com.raltemex.lib.download.client.ActionMonitor
import com.raltemex.lib.log.AppLogger

/**
 * Extended download SDK monitoring of action executions sequence.
 *
 */
class LogActionMonitor(private val logger: AppLogger) : ActionMonitor {

    private fun isForSchedule(event: Event): Boolean {
        return "schedule_immediate_action" == event.tag
    }

    override fun afterAction(event: Event) {
        if (!isForSchedule(event)) {
            // Appends this monitor's default toString, so entries from different instances can be
            // told apart.
            logger.debug("Action finish: " + event.toJson() + " " + this)
        }
    }

    override fun beforeAction(event: Event) {
        if (!isForSchedule(event)) {
            logger.debug("Action start_: " + event.toJson() + " " + this)
        }
    }

}
