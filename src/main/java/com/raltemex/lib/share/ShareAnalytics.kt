/*
 * Turns share steps into analytics events. A referral bubble appearing is tracked as a screen
 * behavior. ShareStarted and ShareCompleted events use category Nav, are built by eventFactory and
 * are logged through analytics, with the share details nested under a "share" key.
 */
package com.raltemex.lib.share

import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory

/**
 * Serves for logging share events.
 */
class ShareAnalytics(
    private val analytics: EventLogger,
    private val eventFactory: GenericEventFactory,
    private val genericAnalyticsHelper: AnalyticsTracker2
) {

    fun trackReferralBubbleAppear() {
        genericAnalyticsHelper.trackScreenBehavior("Home", "ReferralEducationalBubbleAppear")
    }

    fun trackShareStarted(shareId: String, location: String, shareContext: String, position: Long?, assetId: String?) {
        val data = mutableMapOf<String, Any>(
            "share" to mutableMapOf(
                "id" to shareId,
                "location" to location,
                "context" to shareContext
            )
        )

        // Position and assetId are placed at the top level of the map, beside "share" rather than
        // inside it. For example, a position of 3 adds "position" -> "3".
        position?.run { data["position"] = position.toString()}
        assetId?.run { data["asset_id"] = assetId}
        analytics.log(eventFactory.createEvent(CATEGORY, ACTION_SHARE_START, data))
    }

    fun trackShareCompleted(
        shareId: String?,
        context: String?,
        channel: String? = null,
        location: String?,
        success: Boolean = true,
        assetId: String?
    ) {
        // Unlike ShareStarted, every field goes inside the "share" map. Null ids, contexts,
        // locations or asset ids are kept as null values instead of being left out.
        val data = mutableMapOf<String, Any?>(
            "id" to shareId,
            "context" to context,
            "location" to location,
            "success" to success,
            "asset_id" to assetId
        )
        channel?.run { data["channel"] = channel }
        val dataMap = mutableMapOf("share" to data)
        analytics.log(eventFactory.createEvent(CATEGORY, ACTION_SHARE_COMPLETE, dataMap))
    }

    companion object {
        const val CATEGORY = "Nav"
        const val ACTION_SHARE_START = "ShareStarted"
        const val ACTION_SHARE_COMPLETE = "ShareCompleted"
    }
}
