/*
 * Sends interaction and behavior events for one dialog through AnalyticsTracker2 under a fixed
 * screen name, tagging each with the dialog name and a behavior id.
 */
package com.raltemex.app.feature.analytics

import com.raltemex.lib.analytics.AnalyticsTracker2
import java.util.UUID

class DialogAnalytics(private val analytics: AnalyticsTracker2, private val screenName: String, private val dialogName: String) {

    /**
     * Made once per instance, so every event from this instance shares the id. Each call to the
     * factory's create yields a new instance with a new id.
     */
    private val behaviorId = UUID.randomUUID().toString()

    fun trackAction(action: String) {
        analytics.trackScreenInteract(screenName, action, mapOf(
            "dialog_name" to dialogName,
            "behavior_id" to behaviorId
        ))
    }

    fun trackBehavior(behavior: String) {
        analytics.trackScreenBehavior(screenName, behavior, mapOf(
            "dialog_name" to dialogName,
            "behavior_id" to behaviorId
        ))
    }

    class DialogAnalyticsFactory(private val analyticsHelper: AnalyticsTracker2) {
        fun create(screenName: String, dialogName: String) = DialogAnalytics(analyticsHelper, screenName, dialogName)
    }
}
