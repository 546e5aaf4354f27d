/*
 * Turns screen, navigation and poll actions into analytics events. Most methods build an event
 * from a category, an action and a parameter map with genericEventFactory and pass it to the
 * EventLogger. trackPageView skips both and sends page_view straight to FirebaseAnalytics. The
 * methods share no state.
 */
package com.raltemex.lib.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.pojo.apprating.PollData
import java.util.LinkedHashMap

/**
 * Class responsible to log event to analytics.
 *
 */
class AnalyticsTracker2(
    private val analytics: EventLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val genericEventFactory: GenericEventFactory
) {

    /**
     * The fixed keys come first in the merge, so an optionalParams entry named screen or action
     * replaces the fixed value. For example, passing action to X makes the event carry X.
     */
    fun trackScreenInteract(
        screenName: String,
        actionName: String,
        optionalParams: Map<String, Any> = LinkedHashMap()
    ) {
        analytics.log(
            genericEventFactory.createEvent(
                "Nav",
                "ScreenInteract",
                mapOf(
                    "screen" to screenName,
                    "action" to actionName
                ) + optionalParams
            )
        )
    }

    fun trackScreenBehavior(
        screenName: String,
        behaviour: String,
        optionalParams: Map<String, Any> = LinkedHashMap()
    ) {
        analytics.log(
            genericEventFactory.createEvent(
                "Nav",
                "ScreenBehavior",
                mapOf(
                    "screen" to screenName,
                    "behavior" to behaviour
                ) + optionalParams
            )
        )
    }

    fun trackPollDisplay(pollName: String) {
        analytics.log(
            genericEventFactory.createEvent(
                "Poll",
                "Display",
                mapOf("poll_name" to pollName)
            )
        )
    }

    fun trackPollSubmit(pollName: String, pollData: List<PollData>) {
        analytics.log(
            genericEventFactory.createEvent(
                "Poll",
                "Submit",
                mapOf("poll_name" to pollName, "poll" to pollData)
            )
        )
    }

    /**
     * Unlike the other methods, this one writes into the caller's map. A map passed in keeps the
     * added screen entry afterwards, and any screen value already in it is overwritten.
     */
    fun trackScreenOpen(
        screenName: String,
        optionalParams: MutableMap<String, Any> = LinkedHashMap()
    ) {
        optionalParams["screen"] = screenName
        analytics.log(
            genericEventFactory.createEvent(
                "Nav",
                "ScreenOpen",
                optionalParams
            )
        )
    }

    fun trackPageView(screenName: String, optionalParams: Map<String, Any> = LinkedHashMap()) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        // Only String values reach the Bundle and other types are dropped. A String entry keyed
        // screen_name replaces the screen name put above.
        for ((key, value) in optionalParams) {
            if (value is String) {
                params.putString(key, value)
            }
        }
        firebaseAnalytics.logEvent("page_view", params)
    }

}
