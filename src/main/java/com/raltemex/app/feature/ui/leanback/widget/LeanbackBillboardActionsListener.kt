/*
 * Implements the billboard actions for leanback. Each method records an analytics event first and
 * then, where it acts, starts playback, changes the sport events list or opens a detail screen.
 * Each event reports the billboard row slug at row 1, column 1, and the list name is sent as the
 * recommendation id. Instances come only from the nested factory, which shares one playback
 * starter and events list manager and builds a horizontal-layout sports analytics object on each
 * create call.
 */
package com.raltemex.app.feature.ui.leanback.widget

import android.app.Activity
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.analytics.SportsHomeAnalytics
import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivity
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowType

/**
 * Customized billboard action buttons behaviour for leanback.
 */
class LeanbackBillboardActionsListener private constructor(
    private val analytics: ScreenAnalytics,
    private val sportAnalytics: SportsHomeAnalytics,
    private val startPlayback: PlaybackStarter,
    private val sportEventsUserlist: SportEventsUserlistManager
) : BillboardActionsListener {

    override fun playAsset(
        activity: Activity,
        asset: AssetNetwork,
        isTrailer: Boolean,
        listName: String?,
    ) {
        analytics.trackDirectPlay(
            slug = RowType.BILLBOARD.slug,
            assetId = asset.id,
            rowPosition = 1,
            columnPosition = 1,
            rowGovernType = null,
            scenario = null,
            contentType = null,
            isTrailer = isTrailer,
            recommendationId = listName,
        )
        startPlayback.startPlaybackWithOptions(activity, asset, isTrailer)
    }

    /**
     * The addToList flag alone picks between the add and the remove watchlist event.
     */
    override fun toggleMyList(activity: Activity, asset: AssetNetwork, addToList: Boolean, listName: String?) {
        if (addToList) {
            analytics.trackAddToWatchlist(
                slug = RowType.BILLBOARD.slug,
                assetId = asset.id,
                rowPosition = 1,
                columnPosition = 1,
                rowGovernType = null,
                recommendationId = listName,
            )
        } else {
            analytics.trackRemoveFromWatchlist(
                slug = RowType.BILLBOARD.slug,
                assetId = asset.id,
                rowPosition = 1,
                columnPosition = 1,
                rowGovernType = null,
                recommendationId = listName,
            )
        }
    }

    override fun toggleMyEvents(
        activity: Activity,
        asset: AssetNetwork,
        inMyEventsState: EventAssetState,
        type: EventAssetType?
    ) {
        val assetData = AnalyticsAssetData(
            assetId = asset.id,
            slug = RowType.BILLBOARD.slug,
        )
        // Only EventAssetState.NOT leads to an add; every other state removes the asset, so a new
        // enum value would fall into the remove path.
        when (inMyEventsState) {
            EventAssetState.NOT -> {
                sportAnalytics.trackAddToEvents(
                    moduleName = "SportsHome",
                    data = assetData
                )
                // type is passed through as given, including null, and only the add path uses it.
                sportEventsUserlist.addAsset(asset.id, type)
            }

            else -> {
                sportAnalytics.trackRemoveFromEvents(
                    moduleName = "SportsHome",
                    data = assetData
                )

                sportEventsUserlist.removeAsset(asset.id)
            }
        }
    }

    override fun openAsset(activity: Activity, asset: AssetNetwork, listName: String?) {
        val id = asset.id

        analytics.trackPlaybackAction(
            slug = RowType.BILLBOARD.slug,
            assetId = id,
            rowPosition = 1,
            columnPosition = 1,
            rowGovernType = null,
            recommendationId = listName,
        )

        // Movies, seasons and TV series open the detail screen and boxsets open the boxset screen.
        // Events, channels and episodes start playback directly without the trailer flag. Any
        // other type only logs an error, after the analytics event has already been sent.
        when (asset.type) {
            AssetType.MOVIE -> AssetDetailLeanbackActivity.start(activity, id)
            AssetType.BOXSET -> NewBoxsetLeanbackActivity.start(activity, id)
            AssetType.SEASON,
            AssetType.TV_SERIES -> AssetDetailLeanbackActivity.start(activity, id)
            AssetType.EVENT,
            AssetType.CHANNEL,
            AssetType.EPISODE -> startPlayback.startPlaybackWithOptions(activity, asset)
            else -> LOG.error("Unsupported asset type ${asset.type}")
        }
    }

    class LeanbackBillboardActionsListenerFactory(
        private val startPlayback: PlaybackStarter,
        private val sportEventsUserlist: SportEventsUserlistManager,
        private val sportAnalyticsFactory: SportsHomeAnalytics.Factory,
    ) {

        /**
         * Each call builds a fresh sports analytics object, while all listeners from this factory
         * share the playback starter and events list manager.
         */
        fun create(homeAnalytics: ScreenAnalytics): LeanbackBillboardActionsListener {
            return LeanbackBillboardActionsListener(
                analytics = homeAnalytics,
                sportAnalytics = sportAnalyticsFactory.create(layout = Layout.HORIZONTAL),
                startPlayback = startPlayback,
                sportEventsUserlist = sportEventsUserlist
            )
        }
    }

    private companion object {
        private val LOG = AppLogger("LbBillboardActionsListener")
    }
}
