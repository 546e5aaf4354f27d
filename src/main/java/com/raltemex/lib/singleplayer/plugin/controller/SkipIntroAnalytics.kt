/*
 * Tracks the skip intro prompt for one asset and logs its analytics events. setPromptVisible turns
 * visibility changes into a shown event or a timeout event. onDismissed logs a dismiss and sets a
 * flag so a later hide logs no timeout. The next shown event clears that flag and restarts the
 * timer that each event measures.
 */
package com.raltemex.lib.singleplayer.plugin.controller

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory
import java.util.concurrent.TimeUnit

/**
 * Logs analytics events of the skip intro prompt.
 */
class SkipIntroAnalytics(private val assetId: String,
                         private val analytics: EventLogger,
                         private val eventFactory: GenericEventFactory) {

    /**
     * Holds the shared logger and event factory so that each asset gets a new tracker with its
     * state at the start values.
     */
    class Factory(private val analytics: EventLogger,
                  private val eventFactory: GenericEventFactory) {

        fun create(assetId: String): SkipIntroAnalytics = SkipIntroAnalytics(
                assetId, analytics, eventFactory
        )
    }

    private var promptStartNanos = 0L
    private var promptShown = false
    /**
     * Set by onDismissed and cleared by onPromptShown, so at most one timeout follows each
     * showing, and none after a dismiss.
     */
    private var dismissed = false

    fun onDismissed() {
        dismissed = true
        // The elapsed time is cut to whole seconds, so 2.9 s is logged as 2.
        val secondsToAction = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - promptStartNanos)
        analytics.log(eventFactory.createEvent("Nav", "PlayerPromptClick", mapOf(
                "action" to "dismiss",
                "asset_id" to assetId,
                "seconds_to_action" to secondsToAction,
                "slug" to "skip_intro"
        )))
    }

    fun onTimeout() {
        if (dismissed) return
        val secondsToAction = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - promptStartNanos)
        analytics.log(eventFactory.createEvent("Nav", "PlayerPromptClick", mapOf(
                "action" to "timeout",
                "asset_id" to assetId,
                "seconds_to_action" to secondsToAction,
                "slug" to "skip_intro"
        )))
    }

    fun onPromptShown() {
        promptStartNanos = System.nanoTime()
        dismissed = false
        analytics.log(eventFactory.createEvent("Nav", "PlayerPrompt", mapOf(
                "asset_id" to assetId,
                "slug" to "skip_intro"
        )))
    }

    /**
     * Logs only when visibility changes. False to true logs a shown event, and true to false logs
     * a timeout. Repeating the same value logs nothing.
     */
    fun setPromptVisible(visible: Boolean) {
        if (!promptShown && visible) {
            onPromptShown()
        } else if (promptShown && !visible) {
            onTimeout()
        }
        promptShown = visible
    }
}
