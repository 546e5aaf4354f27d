/*
 * Turns downloads-list actions into navigation events and logs each one immediately. Every public
 * method fixes an action name and hands it to one of two private helpers. The helpers build the
 * event with NavEventFactory for the bound screen and pass it to EventLogger. Instances come from
 * Factory, which holds the shared logger and event factory and binds a screen name on each create
 * call.
 */
package com.raltemex.app.feature.downloads

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory

/**
 * Analytics of the downloads list: each call logs one screen interaction under the screen name the
 * list was created with; asset actions also carry the asset id.
 */
class DownloadAnalytics(
    private val analytics: EventLogger,
    private val navEventFactory: NavEventFactory,
    private val screen: String,
) {

    fun onSelectionModeEnabled() = screenInteract("SelectionModeEnabled")

    fun onSelectionModeDisabled() = screenInteract("SelectionModeDisabled")

    fun onFirstItemSelected() = screenInteract("FirstItemSelected")

    fun onSecondItemSelected() = screenInteract("SecondItemSelected")

    fun onItemDeselected() = screenInteract("ItemDeselected")

    fun trackSelectionEnd() = screenInteract("SelectionEnd")

    fun trackPrimaryAction() = screenInteract("PrimaryAction")

    fun trackSecondaryAction() = screenInteract("SecondaryAction")

    fun trackTertiaryAction() = screenInteract("TertiaryAction")

    fun trackEvent() = screenInteract("Event")

    fun onDownloadClicked(assetId: String) = contentClick("DownloadClicked", assetId)

    fun onDownloadRecovered(assetId: String) = contentClick("DownloadRecovered", assetId)

    fun onOfflinePlaybackStarted(assetId: String) = contentClick("OfflinePlaybackStarted", assetId)

    /**
     * Builds a screen-interaction event from the bound screen and this action, then logs it at
     * once; nothing is batched or filtered here.
     */
    private fun screenInteract(action: String) {
        analytics.log(navEventFactory.screenInteract(screen, action))
    }

    /**
     * Works like screenInteract, but builds a content-click event that also carries the asset id.
     */
    private fun contentClick(action: String, assetId: String) {
        analytics.log(navEventFactory.contentClick(screen, action, assetId))
    }

    class Factory(
        private val analytics: EventLogger,
        private val navEventFactory: NavEventFactory,
    ) {
        /**
         * Each call returns a new instance bound to the given screen; all instances share the
         * injected logger and event factory.
         */
        fun create(screen: String) = DownloadAnalytics(analytics, navEventFactory, screen)
    }
}
