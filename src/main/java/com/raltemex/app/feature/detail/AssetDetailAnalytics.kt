/*
 * Turns user actions on the asset detail screen into analytics events for one bound asset. A
 * Builder holds the three logging dependencies and creates instances tied to an asset id and
 * optional descriptive fields, given either directly or taken from an AssetNetwork. Most methods
 * ask NavEventFactory for an event with screen name "AssetDetail" and a placement constant, then
 * pass it to EventLogger. Screen open, screen close and the downloads interaction go through
 * AnalyticsTracker2 instead. All fields are read-only after construction, so the methods keep no
 * state between calls and can be called in any order.
 */
package com.raltemex.app.feature.detail

import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.pojo.PlacementType
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Analytics API for asset details. Hide analytics complexity and provide simple methods to use in
 * presenters without complicated parameters.
 */
class AssetDetailAnalytics private constructor(
    private val assetId: String,
    private val contentName: String?,
    private val category: String?,
    private val section: String?,
    private val contentCategory: String?,
    private val navEventFactory: NavEventFactory,
    private val analytics: EventLogger,
    private val genericAnalyticsHelper: AnalyticsTracker2
) {

    /**
     * Sends a screen-open event whose params always hold asset_id, plus only those optional fields
     * that are non-null.
     */
    fun logDetailOpened() {
        genericAnalyticsHelper.trackScreenOpen(SCREEN_NAME, buildEventParams())
    }

    /**
     * Reported through trackPageView with the same parameter map that logDetailOpened uses.
     */
    fun logDetailClosed() {
        genericAnalyticsHelper.trackPageView(SCREEN_NAME, buildEventParams())
    }

    /**
     * Uses the bound asset id; logPlayTrailer differs only in passing isTrailer, which switches
     * the action name.
     */
    fun logPlay() {
        logDirectPlay(assetId, placement = PLACEMENT_BILLBOARD)
    }

    fun logPlayTrailer() {
        logDirectPlay(assetId, true, PLACEMENT_BILLBOARD)
    }

    /**
     * The assetId parameter shadows the bound field, so this event can name an asset other than
     * the one the screen was built for.
     */
    fun logPlayFromWatchNow(assetId: String) {
        logDirectPlay(assetId, placement = PLACEMENT_WATCH_NOW)
    }

    fun logDownloadFromBillboard(assetId: String) {
        logDownload(assetId, PLACEMENT_BILLBOARD)
    }

    /**
     * Shared by every play method. isTrailer defaults to false, so callers that omit it must name
     * the placement argument.
     */
    private fun logDirectPlay(assetId: String, isTrailer: Boolean = false, placement: String) {
        val action = if (isTrailer) "direct_play_trailer" else "direct_play"
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = action,
                assetId = assetId,
                placement = placement
            )
        )
    }

    /**
     * Watchlist events always use the bound asset and the billboard placement, whichever control
     * triggered them.
     */
    fun logAddToWatchlist() {
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = "add_to_watchlist",
                assetId = assetId,
                placement = PLACEMENT_BILLBOARD
            )
        )
    }

    fun logRemoveFromWatchlist() {
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = "remove_from_watchlist",
                assetId = assetId,
                placement = PLACEMENT_BILLBOARD
            )
        )
    }

    /**
     * Shared by the three public download methods, which differ only in the placement constant
     * they pass.
     */
    private fun logDownload(assetId: String, placement: String) {
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = "download",
                assetId = assetId,
                placement = placement
            )
        )
    }

    fun logDownloadFromEpisodes(assetId: String) {
        logDownload(assetId, PLACEMENT_EPISODES)
    }

    fun logDownloadFromWatchNow(assetId: String) {
        logDownload(assetId, PLACEMENT_WATCH_NOW)
    }

    fun logPlayEpisode(episodeId: String) {
        logDirectPlay(episodeId, placement = PLACEMENT_EPISODES)
    }

    /**
     * Logged as a plain direct_play under billboard, unlike logPlayNextEpisode, which has its own
     * action and the watch_now placement.
     */
    fun logBillboardPlayNextEpisode(nextEpisodeId: String) {
        logDirectPlay(nextEpisodeId, placement = PLACEMENT_BILLBOARD)
    }

    fun logPlayNextEpisode(assetId: String) {
        val assetEvent = navEventFactory.createEvent(
            screenName = SCREEN_NAME,
            action = "play_next_episode",
            assetId = assetId,
            placement = PLACEMENT_WATCH_NOW
        )
        analytics.log(assetEvent)
    }

    fun logPlayFromBeginning(assetId: String) {
        val assetEvent = navEventFactory.createEvent(
            screenName = SCREEN_NAME,
            action = "play_from_beginning",
            assetId = assetId,
            placement = PLACEMENT_WATCH_NOW
        )
        analytics.log(assetEvent)
    }

    /**
     * Episode events pair the bound asset id with the episode id through dedicated factory methods
     * rather than createEvent.
     */
    fun logEpisodeAction(episodeId: String) {
        analytics.log(navEventFactory.episodeAction(assetId, episodeId))
    }

    fun logEpisodeCollapse(episodeId: String) {
        analytics.log(navEventFactory.episodeCollapse(assetId, episodeId))
    }

    fun logEpisodesOpened() {
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = "episodes",
                assetId = assetId,
                placement = PLACEMENT_BILLBOARD
            )
        )
    }

    /**
     * A tracker interaction with a fixed label and no asset parameters.
     */
    fun logGoToDownloads() {
        genericAnalyticsHelper.trackScreenInteract(SCREEN_NAME, "GoToDownloads")
    }

    /**
     * assetId defaults to the bound asset. The source and screen name come from the caller, so the
     * event is not fixed to SCREEN_NAME.
     */
    fun logDownloadAction(
        assetId: String = this.assetId,
        source: ActionSource,
        screenName: String
    ) {
        analytics.log(navEventFactory.assetDownload(assetId, source, screenName))
    }

    /**
     * The position is taken as zero-based and shifted to one-based after clamping, so 4 becomes 5
     * and 0 or -1 both become 1. The row is always 1, and the seed asset records which asset the
     * recommendation came from.
     */
    fun logRecommendationClicked(recommendedAssetId: String, position: Int, seedAssetId: String) {
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = "asset_detail",
                assetId = recommendedAssetId,
                placementRow = 1,
                placementPosition = position.coerceAtLeast(minimumValue = 0) + 1, // starts from 1
                recommendationReason = "recommendation_based",
                placementType = PlacementType.ASSET_DETAIL.value,
                seedAssetId = seedAssetId,
                placement = PLACEMENT_RECOMMENDATIONS,
                extraParams = mapOf("slug" to PLACEMENT_RECOMMENDATIONS)
            )
        )
    }

    /**
     * Builds a fresh map on each call. A null optional field leaves its key out rather than
     * storing null; for example, only contentName set gives two entries.
     */
    private fun buildEventParams(): MutableMap<String, Any> {
        val event = mutableMapOf<String, Any>(
            "asset_id" to assetId
        )
        contentName?.let { event["contentName"] = it }
        category?.let { event["category"] = it }
        section?.let { event["section"] = it }
        contentCategory?.let { event["contentCategory"] = it }
        return event
    }

    /**
     * No placement is passed, so the event relies on whatever createEvent uses when placement is
     * omitted.
     */
    fun logDirectorCastClick(keyword: String) {
        analytics.log(
            navEventFactory.createEvent(
                screenName = SCREEN_NAME,
                action = "director_cast_click",
                assetId = assetId,
                extraParams = mapOf("keyword" to keyword)
            )
        )
    }

    /**
     * Holds the shared logging dependencies so that one Builder can create an analytics instance
     * per asset.
     */
    class Builder(
        private val navEventFactory: NavEventFactory,
        private val analytics: EventLogger,
        private val genericAnalyticsHelper: AnalyticsTracker2,
    ) {

        fun fromAsset(asset: AssetNetwork): AssetDetailAnalytics {
            // Null titles are dropped and the rest are joined with joinToString's default ", ".
            // For example, Drama, null, Crime gives "Drama, Crime". Null categories give null, and
            // an empty list gives an empty string.
            val category = asset.categories?.mapNotNull { it.title }?.joinToString()
            val contentCategory = asset.type?.slug
            return build(
                assetId = asset.id,
                contentName = asset.title,
                section = asset.section,
                category = category,
                contentCategory = contentCategory,
            )
        }

        /**
         * Every descriptive field defaults to null, so only assetId is required; nulls are later
         * left out of buildEventParams.
         */
        fun build(
            assetId: String,
            contentName: String? = null,
            section: String? = null,
            category: String? = null,
            contentCategory: String? = null,
        ): AssetDetailAnalytics {
            return AssetDetailAnalytics(
                assetId = assetId,
                contentName = contentName,
                category = category,
                section = section,
                contentCategory = contentCategory,
                navEventFactory = navEventFactory,
                analytics = analytics,
                genericAnalyticsHelper = genericAnalyticsHelper,
            )
        }
    }

    companion object {
        private const val SCREEN_NAME = "AssetDetail"
        private const val PLACEMENT_BILLBOARD = "billboard"
        private const val PLACEMENT_WATCH_NOW = "watch_now"
        private const val PLACEMENT_EPISODES = "episodes"
        private const val PLACEMENT_RECOMMENDATIONS = "recommendations"
    }
}
