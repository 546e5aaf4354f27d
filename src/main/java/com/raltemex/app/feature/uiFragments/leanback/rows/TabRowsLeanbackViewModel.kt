/*
 * Holds the lifecycle for one tab. onCreate builds the lateinit analytics, so every tracking call
 * must come after it. onViewAttached subscribes to the provider's state stream and renders each
 * mapped state, and onViewDetached drops that subscription. onCleared releases the provider
 * itself. Click and selection handlers first hand the asset to AssetClickRouter, then go through
 * trackAssetEvent, which picks the analytics event from the asset type, the row slug and whether
 * it was a row selection.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import android.app.Activity
import android.os.Bundle
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeScreenData.MyHomeVariant
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.app.feature.uiFragments.model.TabDataProvider.RowUiState
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Binds a leanback tab of rows. It maps TabDataProvider state into HorizontalState for the screen,
 * and routes asset clicks with matching "home" analytics events.
 */
class TabRowsLeanbackViewModel(
    private val filtersFactory: FilterViewStateMapper,
    private val assetClickRouter: AssetClickRouter,
    private val tabDataProvider: TabDataProvider,
    private val schedulers: AppSchedulers,
    private val analyticsFactory: ScreenAnalyticsFactory
) : ViewBoundViewModel<TabRowsScreen>(), ViewMarker {

    /**
     * Holds only the subscription made in onViewAttached. clear() disposes it but keeps the
     * container usable, so the next attach can add a new one.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Sent as contentType with every event that trackAssetEvent records.
     */
    private var sourceTag: String? = null

    /**
     * The My Home variant on screen, or null when the rows view or Explore is shown.
     */
    var myHomeVariant: MyHomeVariant? = null
    /**
     * Set in onCreate. Any track or flush call made before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: ScreenAnalytics

    override fun onViewDetached() {
        super.onViewDetached()
        // Stops the state stream so nothing calls render while no view is bound. The provider
        // stays alive until onCleared.
        viewDisposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?, arguments: Bundle?) {
        super.onCreate(savedInstanceState, arguments)
        // Every event from this model is recorded under the "home" screen name.
        analytics = analyticsFactory.create("home")
    }

    fun onAssetClicked(
        activity: Activity,
        asset: AssetNetwork,
        analyticsAssetData: AnalyticsAssetData,
        screenOrigin: MyHomeVariant?
    ) {
        // Continue-watching items start playback directly, and back returns to the detail page.
        // Items in any other row follow the router's normal routing.
        if (analyticsAssetData.slug == "continue-watching") {
            assetClickRouter.playAsset(activity, asset, opensDetailUponBack = true)
        } else {
            assetClickRouter.routeAssetClick(activity, asset)
        }
        // With rowSelectionEvent false, a movie, series or episode outside continue-watching is
        // logged as a billboard asset detail rather than a playback action.
        trackAssetEvent(asset, analyticsAssetData, false, false, screenOrigin)
    }

    fun onAssetSelectedInRow(
        activity: Activity,
        asset: AssetNetwork,
        changeFocus: Boolean,
        analyticsAssetData: AnalyticsAssetData,
        screenOrigin: MyHomeVariant?
    ) {
        // changeFocus true forces a fresh start with no detail page on back. false leaves
        // forceStart off and opens the detail page when the user goes back.
        assetClickRouter.playAsset(
            activity = activity,
            asset = asset,
            forceStart = changeFocus,
            opensDetailUponBack = !changeFocus
        )
        // rowSelectionEvent is true here, so movies, series and episodes always log a playback
        // action, whatever the slug.
        trackAssetEvent(asset, analyticsAssetData, true, changeFocus, screenOrigin)
    }

    fun resetTabData() {
        // Any state this produces reaches the view only through the observeState subscription, so
        // it shows only while a view is attached.
        tabDataProvider.applyFilters(null, emptyMap())
    }

    /**
     * Example: a MOVIE clicked in a row with slug "trending" leads to trackBillboardAssetDetail.
     * The same movie in "continue-watching", or selected in a row, leads to trackPlaybackAction.
     * Types other than movie, series, episode and event record nothing.
     */
    private fun trackAssetEvent(
        network: AssetNetwork,
        analyticsAssetData: AnalyticsAssetData,
        rowSelectionEvent: Boolean,
        resume: Boolean,
        screenVariant: MyHomeVariant?
    ) {
        when (network.type) {
            AssetType.MOVIE, AssetType.TV_SERIES, AssetType.EPISODE -> {
                if (analyticsAssetData.slug == "continue-watching" || rowSelectionEvent) {
                    analytics.trackPlaybackAction(
                        slug = analyticsAssetData.slug,
                        assetId = analyticsAssetData.assetId,
                        rowPosition = analyticsAssetData.rowPosition,
                        columnPosition = analyticsAssetData.columnPosition,
                        rowGovernType = analyticsAssetData.rowGovernType,
                        scenario = analyticsAssetData.scenario,
                        recommendationId = analyticsAssetData.recommendationId,
                        contentType = sourceTag,
                        billboardVariant = screenVariant
                    )
                } else {
                    analytics.trackBillboardAssetDetail(
                        slug = analyticsAssetData.slug,
                        assetId = analyticsAssetData.assetId,
                        rowPosition = analyticsAssetData.rowPosition,
                        columnPosition = analyticsAssetData.columnPosition,
                        rowGovernType = analyticsAssetData.rowGovernType,
                        scenario = analyticsAssetData.scenario,
                        recommendationId = analyticsAssetData.recommendationId,
                        contentType = sourceTag,
                        billboardVariant = screenVariant
                    )
                }
            }
            AssetType.EVENT -> {
                // A schedule that cannot be built is null, and null never equals FIXTURE, so such
                // events fall through to a playback action.
                val schedule = EventSchedule.fromAsset(network)
                if (schedule?.eventAssetType == EventAssetType.FIXTURE) {
                    analytics.trackFixtureDetail(
                        slug = analyticsAssetData.slug,
                        assetId = analyticsAssetData.assetId,
                        rowPosition = analyticsAssetData.rowPosition,
                        columnPosition = analyticsAssetData.columnPosition,
                        rowGovernType = analyticsAssetData.rowGovernType,
                        scenario = analyticsAssetData.scenario,
                        recommendationId = analyticsAssetData.recommendationId,
                        contentType = sourceTag,
                        billboardVariant = screenVariant
                    )
                } else {
                    analytics.trackPlaybackAction(
                        slug = analyticsAssetData.slug,
                        assetId = analyticsAssetData.assetId,
                        rowPosition = analyticsAssetData.rowPosition,
                        columnPosition = analyticsAssetData.columnPosition,
                        rowGovernType = analyticsAssetData.rowGovernType,
                        scenario = analyticsAssetData.scenario,
                        recommendationId = analyticsAssetData.recommendationId,
                        contentType = sourceTag,
                        billboardVariant = screenVariant
                    )
                }
            }
            else -> Unit
        }
    }

    override fun onViewAttached(screen: TabRowsScreen) {
        super.onViewAttached(screen)
        // Both subscription and mapping run on bg3. Only the final render hops to ui3.
        tabDataProvider
            .observeState()
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.bg3())
            .map {
                when (it) {
                    RowUiState.Loading -> HorizontalState.Loading
                    is RowUiState.Failure -> HorizontalState.Failure(it.error)
                    is RowUiState.Success -> HorizontalState.Success(
                        title = it.title,
                        billboardRowItem = it.billboardRowItem,
                        billboardAsset = it.billboardAsset,
                        rows = it.rows.asSequence().map(RowStateMapper).toList(),
                        filters = filtersFactory.map(it.filtersState)
                    )
                }
            }
            .flatMap(ShowAllFilterDelayer)
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("problem with processed state", it)
                    view?.render(HorizontalState.Failure(it))
                },
                onNext = { view?.render(it) }
            )
            .addTo(viewDisposables)
    }

    /**
     * Sends the analytics default event. Nothing in this model calls it, so the screen decides
     * when.
     */
    fun flushAnalytics() {
        analytics.sendDefaultEvent()
    }

    /**
     * Reports through trackRemoveFromContinueWatching with row position fixed at 1. A missing slug
     * becomes an empty string, a missing column becomes -1, and the last argument is null.
     */
    fun trackImpression(analyticsData: AnalyticsAssetData) {
        analytics.trackRemoveFromContinueWatching(
            analyticsData.slug ?: "",
            analyticsData.assetId,
            1,
            analyticsData.columnPosition ?: -1,
            analyticsData.rowGovernType,
            null
        )
    }

    /**
     * Same argument handling as trackImpression, but reported through trackRemoveFromWatchlist.
     */
    fun trackClick(analyticsData: AnalyticsAssetData) {
        analytics.trackRemoveFromWatchlist(
            analyticsData.slug ?: "",
            analyticsData.assetId,
            1,
            analyticsData.columnPosition ?: -1,
            analyticsData.rowGovernType,
            null
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The provider lives as long as this model, not the view. Attach and detach only
        // re-subscribe to it.
        tabDataProvider.destroy()
    }

    /**
     * Forwards the visible variant to trackBillboardView. Null stands for the rows view or
     * Explore, as described for myHomeVariant.
     */
    fun trackRowShown(screenVariant: MyHomeVariant?) {
        analytics.trackBillboardView(screenVariant)
    }

    /**
     * Forwards the variant to trackBillboardSideScroll.
     */
    fun trackRowHidden(screenVariant: MyHomeVariant?) {
        analytics.trackBillboardSideScroll(screenVariant)
    }

    companion object {
        /**
         * Used only when the state stream fails, just before a Failure is rendered.
         */
        private val LOG = AppLogger("TabRowsLeanbackViewModel")
    }
}
