/*
 * Builds and sends analytics events for one browsing tab. The factory derives the view type and
 * the first screen name, and trackBillboardView can later change the screen name through
 * updateScreenName. Every event sent after that change carries the new name. Content-click events
 * funnel through the private trackEvent, which logs a NavEventFactory.contentClick event to
 * EventLogger, adding optional parameters only when they are non-null. Screen open, interact and
 * behavior events go to AnalyticsTracker2 instead. Most public methods are thin wrappers that
 * differ only in the event name and in which fields they pass.
 */
package com.raltemex.app.feature.analytics

import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeScreenData.MyHomeVariant
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.BrowseButton
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.info.UserSessionStore

class ScreenAnalytics private constructor(
        private val analytics: EventLogger,
        private val eventFactory: NavEventFactory,
        private val analyticsHelper: AnalyticsTracker2,
        private val userSessionStore: UserSessionStore,
        private val viewType: String?,
        private val tabSlug: String,
        screenName: String
) {

    /**
     * Read by almost every event sent from this class. It changes only through updateScreenName,
     * so a value set by one billboard view stays in place for the events that follow.
     */
    var screenName: String = screenName
        private set

    /**
     * Logs the home event whatever the current screen name or tab is.
     */
    fun sendDefaultEvent() {
        analytics.log(eventFactory.home())
    }

    fun trackRemoveFromEvents(
            slug: String,
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            rowGovernType: String?,
            recommendationId: String?
    ) {
        trackEvent(
                eventName = "remove_from_events",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                recommendationId = recommendationId
        )
    }

    fun trackRemoveFromContinueWatching(
            slug: String,
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            rowGovernType: String?,
            recommendationId: String?
    ) {
        trackEvent(
                eventName = "remove_from_continue_watching",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                recommendationId = recommendationId
        )
    }

    fun trackRemoveFromWatchlist(
            slug: String,
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            rowGovernType: String?,
            recommendationId: String?
    ) {
        trackEvent(
                eventName = "remove_from_watchlist",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                recommendationId = recommendationId
        )
    }

    /**
     * Recomputes the screen name before sending, so the open event and every later event use it.
     * For tab home on a non-kid profile, a variant gives MyHome and no variant gives Home.
     */
    fun trackBillboardView(billboardVariant: MyHomeVariant? = null) {
        updateScreenName(billboardVariant != null)
        // The cast is unchecked, so entries whose value is null are passed on unchanged. This
        // happens with the view on tabs other than movies and tv_series, or when there is no
        // variant.
        @Suppress("UNCHECKED_CAST")
        analyticsHelper.trackScreenOpen(screenName, mutableMapOf<String, Any?>(
            "view" to viewType,
            "billboard_variant" to billboardVariant?.slug
        ) as MutableMap<String, Any>)
    }

    /**
     * Uses the fixed screen name MyHome rather than the current screenName. filterValues drops a
     * null variant, so only the slug is sent when there is no variant.
     */
    fun trackBillboardSideScroll(billboardVariant: MyHomeVariant?) {
        analyticsHelper.trackScreenInteract(
            screenName = "MyHome",
            actionName = "SideScroll",
            optionalParams = mapOf(
                "slug" to "billboard",
                "billboard_variant" to billboardVariant?.slug
            ).filterValues { it != null } as Map<String, Any>
        )
    }

    fun trackAction(action: BrowseButton) {
        analyticsHelper.trackScreenBehavior(
            screenName = screenName,
            behaviour = action.eventName
        )
    }

    /**
     * Maps the two curated tab slugs to fixed action names and passes any other slug through as
     * the action. For example, movies becomes TilesMoviesSelected and sports stays sports.
     */
    fun trackTileSelected(slug: String, rowPosition: Int) {
        val tileSlug = when (slug) {
            "movies" -> "TilesMoviesSelected"
            "tv_series" -> "TilesSeriesSelected"
            else -> slug
        }
        analyticsHelper.trackScreenInteract(screenName, tileSlug, mapOf("row_position" to rowPosition))
    }

    /**
     * Reads the session's isKid flag again on each call, so a profile switch shows up in the next
     * computed name.
     */
    fun updateScreenName(govern: Boolean?) {
        screenName = resolveScreenName(tabSlug, userSessionStore.getCurrent().isKid, govern)
    }

    fun trackRequest(requestId: String) {
        analytics.log(eventFactory.contentLoaded(screenName, requestId))
    }

    /**
     * The event name depends only on isTrailer. billboardVariant, when present, adds its slug as a
     * billboard_variant parameter through trackEvent.
     */
    fun trackDirectPlay(
            slug: String?,
            assetId: String,
            rowPosition: Int?,
            columnPosition: Int?,
            rowGovernType: String?,
            scenario: String?,
            contentType: String?,
            sectionName: String? = null,
            isTrailer: Boolean = false,
            recommendationId: String?,
            billboardVariant: MyHomeVariant? = null
    ) {
        trackEvent(
                eventName = if (isTrailer) "direct_play_trailer" else "direct_play",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                scenario = scenario,
                contentType = contentType,
                sectionName = sectionName,
                recommendationId = recommendationId,
                billboardVariant = billboardVariant
        )
    }

    fun trackAddToEvents(
            slug: String,
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            rowGovernType: String?,
            recommendationId: String?
    ) {
        trackEvent(
                eventName = "add_to_events",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                recommendationId = recommendationId
        )
    }

    fun trackAddToWatchlist(
            slug: String,
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            rowGovernType: String?,
            recommendationId: String?
    ) {
        trackEvent(
                eventName = "add_to_watchlist",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                recommendationId = recommendationId
        )
    }

    /**
     * No slug is sent. seedAssetId travels as the section_name parameter.
     */
    fun trackAssetDetailView(
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            seedAssetId: String,
            recommendationId: String? = null
    ) {
        trackEvent(
                eventName = "asset_detail",
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                sectionName = seedAssetId,
                recommendationId = recommendationId
        )
    }

    /**
     * Sends the same asset_detail event name as trackAssetDetailView. When isBillboardImage is
     * true it adds screen_element BillboardImage.
     */
    fun trackBillboardAssetDetail(
            slug: String?,
            assetId: String,
            rowPosition: Int?,
            columnPosition: Int?,
            rowGovernType: String?,
            scenario: String? = null,
            contentType: String? = null,
            sectionName: String? = null,
            recommendationId: String?,
            isBillboardImage: Boolean = false,
            billboardVariant: MyHomeVariant? = null
    ) {
        trackEvent(
                eventName = "asset_detail",
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                scenario = scenario,
                contentType = contentType,
                sectionName = sectionName,
                recommendationId = recommendationId,
                screenElement = if (isBillboardImage) "BillboardImage" else null,
                billboardVariant = billboardVariant
        )
    }

    /**
     * Delegates to trackDirectPlay with no section name, so the event is direct_play or
     * direct_play_trailer.
     */
    fun trackPlaybackAction(
            slug: String?,
            assetId: String,
            rowPosition: Int?,
            columnPosition: Int?,
            rowGovernType: String?,
            scenario: String? = null,
            contentType: String? = null,
            isTrailer: Boolean = false,
            recommendationId: String?,
            billboardVariant: MyHomeVariant? = null
    ) {
        trackDirectPlay(
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                scenario = scenario,
                contentType = contentType,
                isTrailer = isTrailer,
                recommendationId = recommendationId,
                billboardVariant = billboardVariant
        )
    }

    /**
     * Also records direct_play, never the trailer form, and sends no billboard variant.
     */
    fun trackPlaybackStarted(
            slug: String,
            assetId: String,
            rowPosition: Int,
            columnPosition: Int,
            rowGovernType: String?,
            scenario: String?,
            contentType: String?,
            recommendationId: String?
    ) {
        trackDirectPlay(
                slug = slug,
                assetId = assetId,
                rowPosition = rowPosition,
                columnPosition = columnPosition,
                rowGovernType = rowGovernType,
                scenario = scenario,
                contentType = contentType,
                recommendationId = recommendationId
        )
    }

    /**
     * Position, govern type, scenario and recommendation id go to contentClick as separate
     * arguments, while the other fields go into the params map. Each map entry is added only when
     * its value is non-null, so absent fields are left out rather than sent empty.
     */
    private fun trackEvent(
            eventName: String,
            slug: String? = null,
            assetId: String,
            rowPosition: Int? = null,
            columnPosition: Int? = null,
            rowGovernType: String? = null,
            scenario: String? = null,
            contentType: String? = null,
            sectionName: String? = null,
            recommendationId: String?,
            screenElement: String? = null,
            billboardVariant: MyHomeVariant? = null
    ) {
        analytics.log(eventFactory.contentClick(screenName, eventName, assetId, rowPosition, columnPosition,
                rowGovernType, scenario, recommendationId, params = mutableMapOf<String, String>().apply {
            slug?.let { put("slug", it) }
            contentType?.let { put("content_type", it) }
            sectionName?.let { put("section_name", it) }
            screenElement?.let { put("screen_element", it) }
            // Only the variant's slug is sent, not the variant object.
            billboardVariant?.let { put("billboard_variant", it.slug) }
        }))
    }

    /**
     * The arguments are positional, so the eighth one lands on trackDirectPlay's sectionName. The
     * event sent is direct_play, never the trailer form.
     */
    fun trackAssetInteraction(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackDirectPlay(slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId = recommendationId)
    }

    /**
     * The positional order matches trackEvent's parameters up to sectionName. recommendationId is
     * named because it follows a parameter that has a default.
     */
    fun trackContextMenu(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("context_menu", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId = recommendationId)
    }

    fun trackContextMenuDismissed(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("context_menu_dismiss", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId = recommendationId)
    }

    fun trackDownload(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("download", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId)

    }

    fun trackAssetDetailOpened(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("asset_detail", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId)
    }

    fun trackPlayFromBeginning(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("play_from_beginning", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId)
    }

    /**
     * Sends assets types:
     *  - play_next_episode for next episode
     */
    fun trackPlayNextEpisode(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("play_next_episode", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId)
    }

    /**
     * Sends the same event name as trackRemoveFromContinueWatching but also carries scenario,
     * content type and section name.
     */
    fun trackContinueWatchingRemoval(slug: String, assetId: String, rowPosition: Int, columnPosition: Int, rowGovernType: String?, scenario: String?, contentType: String?, sectionName: String?, recommendationId: String?) {
        trackEvent("remove_from_continue_watching", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, sectionName, recommendationId)
    }

    fun trackGoToDownloads() {
        analyticsHelper.trackScreenBehavior(screenName, "GoToDownloads")
    }

    /**
     * Sends no section name. The variant's slug is added only when a variant is given.
     */
    fun trackFixtureDetail(slug: String?, assetId: String, rowPosition: Int?, columnPosition: Int?, rowGovernType: String?, scenario: String?, contentType: String?, recommendationId: String?, billboardVariant: MyHomeVariant? = null) {
        trackEvent("fixture_detail", slug, assetId, rowPosition, columnPosition, rowGovernType, scenario, contentType, recommendationId = recommendationId, billboardVariant = billboardVariant)
    }

    class ScreenAnalyticsFactory(
        private val analytics: EventLogger,
        private val navEventFactory: NavEventFactory,
        private val genericAnalyticsHelper: AnalyticsTracker2,
        private val userSessionStore: UserSessionStore
    ) {

        /**
         * Only the movies and tv_series tabs get the view curated_view. The first screen name is
         * resolved with govern null, so tab home gives KidsHome for a kid session and Home
         * otherwise.
         */
        fun create(tabSlug: String): ScreenAnalytics {
            return ScreenAnalytics(
                analytics,
                navEventFactory,
                genericAnalyticsHelper,
                userSessionStore,
                if (tabSlug == "movies" || tabSlug == "tv_series") "curated_view" else null,
                tabSlug,
                resolveScreenName(tabSlug, userSessionStore.getCurrent().isKid, null)
            )
        }
    }

    companion object {
        /**
         * The preSubscription parameter receives the session's isKid flag. Only the home tab is
         * renamed, and govern true wins over the flag. For example, home with true and null gives
         * KidsHome, home with true and true gives MyHome, and movies stays movies.
         */
        private fun resolveScreenName(screen: String, preSubscription: Boolean, govern: Boolean?): String = if (screen == "home") {
            when {
                govern == true -> "MyHome"
                preSubscription -> "KidsHome"
                else -> "Home"
            }
        } else {
            screen
        }
    }
}
