/*
 * Logs an analytics event each time a deep link is opened. A link whose external_content_click
 * parameter equals a fixed marker is logged as an external content click, with its raw parameters.
 * Any other link is logged as an opened deep link. Its parameters are split into UTM and other
 * groups, and its URL goes to UtmGclidTracker to be stored.
 */
package com.raltemex.app.feature.deeplink

import com.raltemex.app.feature.log.factory.AppEventFactory
import com.raltemex.app.feature.webview.lib.UtmGclidTracker
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.deeplink.DeepLink
import javax.inject.Inject

/**
 * Helper class to track deeplink open events
 */
open class DeepLinkTracker @Inject constructor(
    private val appEventFactory: AppEventFactory,
    private val navEventFactory: NavEventFactory,
    private val analytics: EventLogger,
    private val utmGclidStorage: UtmGclidTracker,
) {

    open fun track(target: String, deepLink: DeepLink) {
        val (url, params) = deepLink

        // Only an exact match with this marker takes the external-content branch, and that branch
        // skips the UTM storage step.
        if (params.raw["external_content_click"] == "414ad0a4-149c-474e-b2b7-500dcc5553e2") {
            analytics.log(navEventFactory.externalContentClick(deepLink.params.raw))
        } else {
            val utmParams = mutableMapOf<String, Any?>()
            val otherParams = mutableMapOf<String, Any?>()
            for (entry in params.raw.entries) {
                // The prefix check ignores case, so UTM_Source and utm_source both go to
                // utmParams; keys such as gclid land in otherParams.
                if (entry.key.startsWith("utm_", true)) {
                    utmParams[entry.key] = entry.value
                } else {
                    otherParams[entry.key] = entry.value
                }
            }

            val event = appEventFactory.buildDeeplinkOpenedEvent(target, url, utmParams, otherParams)
            analytics.log(event)

            utmGclidStorage.storeFromUrl(url)
        }
    }

    private companion object
}
