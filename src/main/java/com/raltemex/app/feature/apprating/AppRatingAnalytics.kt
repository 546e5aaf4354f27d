/*
 * Forwards app-rating events to the analytics tracker. Interactions and behaviour actions are
 * reported against the fixed "Home" screen name, and poll displays are reported by poll name
 * alone.
 */
package com.raltemex.app.feature.apprating

import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.pojo.apprating.PollData

class AppRatingAnalytics(
    genericAnalyticsHelper: AnalyticsTracker2
) {
    private val analytics = genericAnalyticsHelper

    fun trackEvent(eventName: String) = analytics.trackScreenInteract(HOMESCREEN_NAME, eventName)

    fun trackPoll(pollName: String) = analytics.trackPollDisplay(pollName)

    fun trackAction(eventAction: String) = analytics.trackScreenBehavior(HOMESCREEN_NAME, eventAction)

    fun submitPollAnswer(pollName: String, question: String, answer: String) {
        // A single answer is wrapped as a one-item list and paired with its question, so each
        // submit carries exactly one PollData.
        val pollData = PollData(listOf(answer), question)
        analytics.trackPollSubmit(pollName, listOf(pollData))
    }

    companion object {
        private const val HOMESCREEN_NAME = "Home"
    }
}
