/*
 * Turns one tab's state into the Epoxy models shown on a mobile home-style screen.
 * Typed3EpoxyController hands the three values set on it (the row state, the chosen prompt and a
 * billboard-loading flag) to buildModels. buildModels adds placeholder skeletons, an error view
 * with retry actions, or the loaded billboard, tiles, prompt, row headers and per-row carousels.
 * Clicks inside those models go to AssetClickRouter or DeepLinkViewModel for navigation, to
 * ScreenAnalytics with one-based row and column positions, and to the host's HomeTabCallback.
 * Instances are built through the nested Factory, and the tab slug switches the sports, home,
 * movies and tv_series extras on or off.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view

import androidx.activity.ComponentActivity
import com.airbnb.epoxy.Typed3EpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.apprating.AppRatingEpoxyModel
import com.raltemex.app.feature.deeplink.DeepLinkViewModel
import com.raltemex.app.feature.survey.SurveyViewModel
import com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerViewModel
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.AssetBillboardModel
import com.raltemex.app.feature.ui.widget.cell.AssetHeaderView
import com.raltemex.app.feature.ui.widget.cell.CtaViewModel
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderViewModel
import com.raltemex.app.feature.ui.widget.cell.TileViewModel
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.app.feature.ui.widget.row.CarouselViewModel
import com.raltemex.app.feature.ui.widget.row.RowHeaderViewModel
import com.raltemex.app.feature.uiFragments.mobile.home.HomePromptSelector
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.NetworkRowItemViewModel
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemModel
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView
import com.raltemex.app.feature.uiFragments.model.TabDataProvider.RowUiState
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.AssetImageSelector
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowType
import com.raltemex.lib.pojo.uifragments.Tab

/**
 * Epoxy Controller for Mobile Home Screen screens
 */
class HomeTabEpoxyController private constructor(
    private val activity: ComponentActivity,
    private val tabSlug: String,
    private val viewModelFactory: AssetCellFactory,
    private val onAssetClickRouter: AssetClickRouter,
    private val analytics: ScreenAnalytics,
    private val deepLinkViewModel: DeepLinkViewModel,
    private val imageUtils: AssetImageSelector,
    private val callback: HomeTabCallback,
    private val abTestsProvider: AbTestsProvider

) : Typed3EpoxyController<RowUiState, HomePromptSelector.PromptType, Boolean>() {

    /**
     * Implemented by the screen that owns the controller; each method is invoked from a click or
     * retry handler attached to a model during buildModels, so the host decides what navigation or
     * reload follows.
     */
    interface HomeTabCallback {
        /**
         * Invoked by the see-all footer, which is only added on the movies and tv_series tabs.
         */
        fun onSeeAllClicked()

        /**
         * Receives the sub-tab behind the tapped tile; the tile analytics event is sent right
         * after this call.
         */
        fun onTabClicked(tab: Tab)

        /**
         * Called from the error view's retry action in the Failure state.
         */
        fun onErrorRetry()
        /**
         * Called from the error view's downloads action, not from the loading placeholders.
         */
        fun onLoadingRetry()

        /**
         * The slug is the CTA row's slug and the link comes from its ctaData, so it may be null.
         */
        fun onCtaClicked(slug: String, link: String?)

        /**
         * The slug is the banner row's slug and the link comes from its bannerData, so it may be
         * null.
         */
        fun onBannerClicked(slug: String, link: String?)

        /**
         * Called when play is chosen on a continue-watching item; no analytics event is sent for
         * that action here.
         */
        fun onContinueWatchingOpened()
    }

    /**
     * The when covers Loading, Failure and Success; a state of any other kind adds no models.
     * promoViewType only matters in Success on the home tab, and isBillBoardLoading only matters
     * in Loading. Model ids are what Epoxy uses to match models between builds, so they are built
     * from stable values such as slugs and asset ids rather than from list order where possible.
     */
    public override fun buildModels(tab: RowUiState, promoViewType: HomePromptSelector.PromptType, isBillBoardLoading: Boolean) {
        when (tab) {
            is RowUiState.Loading -> {
                // Only the sports tab gets the event-style header placeholder; any other tab gets
                // the plain billboard placeholder, and no billboard placeholder is added when the
                // flag is false.
                if (isBillBoardLoading && tabSlug == "sports") {
                    LoadableEventAssetHeaderViewModel()
                        .id("LoadableAssetHeaderViewModel_fake")
                        .addTo(this)
                } else if (isBillBoardLoading) {
                    // Fixed id so the placeholder keeps its identity across loading rebuilds and
                    // is replaced once real data arrives.
                    AssetBillboardModel()
                        .id("AssetHeaderViewModel__fake")
                        .addTo(this)
                }

                // Builds five skeleton rows, each a loading header plus a carousel of five
                // placeholders. Rows alternate by their one-based number: rows 1, 3 and 5 use
                // asset placeholders, rows 2 and 4 use event placeholders, for 10 top-level models
                // in all.
                repeat(5) { index ->
                    RowHeaderViewModel()
                        .id("LoadingRowHeaderViewModel_${index + 1}")
                        .setLoading(true)
                        .addTo(this)
                    (1..5).toList()
                        .map { i ->
                            if ((index + 1) % 2 == 1)
                                // Inner ids repeat from carousel to carousel, which works because
                                // each carousel holds its own model list.
                                viewModelFactory.createLoadableAssetPlaceholder(true)
                                    .id("LoadingAssetCellViewModel_$i")
                            else
                                viewModelFactory.createLoadableEventPlaceholder(true)
                                    .id("LoadingEventCellViewModel_$i")
                        }

                        .let {
                            // The carousel id uses the one-based row number, matching the loading
                            // header above it.
                            CarouselViewModel()
                                .id("CarouselModel_${index + 1}")
                                .hasFixedSize(true)
                                .models(it)
                        }
                        .addTo(this)
                }
            }
            is RowUiState.Failure -> {
                // Failure shows only this view: no billboard, rows or footer are added.
                ErrorWithRetryViewModel()
                    .apply {
                        // Constant id, as there is at most one error view per build.
                        id("ErrorWithRetryViewModel_")
                        // Passes the error from the Failure state for the view to display.
                        setError(tab.error)
                        // The retry and downloads actions only forward to the host callback; the
                        // controller itself does not reload anything.
                        setOnRetryAction {
                            // The host is expected to change the state and set new data, which
                            // triggers another buildModels.
                            callback.onErrorRetry()
                        }
                        // The downloads action is wired to onLoadingRetry.
                        setOnDownloadsAction {
                            // Forwards to the host without any analytics event.
                            callback.onLoadingRetry()
                        }
                    }
                    .addTo(this)
            }
            is RowUiState.Success -> {
                // A null billboard skips the whole header section and the tab starts straight with
                // its rows.
                val billboard = tab.billboardAsset
                // The image is picked once here and only used by the non-event billboard below.
                val billboardImage = billboard?.let { imageUtils.selectImage(it) }

                // Event assets get the event header from the cell factory; every other asset type
                // gets the plain billboard model. All billboard analytics use row 1 and column 1
                // and the BILLBOARD row type slug.
                billboard?.let { asset ->
                    if (asset.type == AssetType.EVENT) {
                        // The billboard row item is passed along with the asset so the factory can
                        // build the event header from both.
                        viewModelFactory.createEventAssetHeader(asset, tab.billboardRowItem)
                            .id("LoadableEventHeaderViewModel_${asset.id}")
                            .onPlayClickAction {
                                // Playback is started with the asset handed back by the header,
                                // then the play is tracked.
                                onAssetClickRouter.playAsset(activity, it)
                                // The request id of the loaded tab is sent as the recommendation
                                // id in all billboard events.
                                analytics.trackPlaybackAction(
                                    "billboard",
                                    asset.id,
                                    rowPosition = 1,
                                    columnPosition = 1,
                                    rowGovernType = RowType.BILLBOARD.slug,
                                    recommendationId = tab.requestId,
                                )
                            }.onMyEventsButtonAssetClick { assetNetwork, isInMyEvents ->
                                if (isInMyEvents) {
                                    // When the flag passed to the handler is true a removal from
                                    // My Events is tracked; otherwise an addition.
                                    analytics.trackRemoveFromEvents(
                                        "billboard",
                                        asset.id,
                                        rowPosition = 1,
                                        columnPosition = 1,
                                        rowGovernType = RowType.BILLBOARD.slug,
                                        recommendationId = tab.requestId,
                                    )
                                } else {
                                    // Only analytics are sent here; the add or remove itself is
                                    // not performed in this controller.
                                    analytics.trackAddToEvents(
                                        "billboard",
                                        asset.id,
                                        rowPosition = 1,
                                        columnPosition = 1,
                                        rowGovernType = RowType.BILLBOARD.slug,
                                        recommendationId = tab.requestId,
                                    )
                                }
                            }.addTo(this)
                    } else {
                        // Built with apply so the setters run on the model before it is added.
                        AssetBillboardModel().apply {
                            // Id includes the asset id, so a new billboard asset is treated as a
                            // new model rather than an update.
                            id("AssetHeaderViewModel_${asset.id}")
                            // Download and episode actions are turned off and only info is allowed
                            // for the home billboard.
                            setData(
                                AssetHeaderView.Data(
                                    asset = asset,
                                    image = billboardImage,
                                    allowDownload = false,
                                    allowEpisode = false,
                                    allowInfo = true
                                )
                            )
                            // The callback object captures tab, so its events carry the request id
                            // of the state that built it.
                            setCallback(object : AssetHeaderView.Callback {
                                // Despite its name this handler only sends analytics: a true flag
                                // tracks an add to the watchlist, false tracks a removal.
                                override fun onPlayClick(asset: AssetNetwork, isInWatchlist: Boolean) {
                                    // The flag comes from the header view and decides which of the
                                    // two events is sent.
                                    if (isInWatchlist) {
                                        // Same fixed billboard position and row type as the other
                                        // billboard events.
                                        analytics.trackAddToWatchlist(
                                            "billboard",
                                            asset.id,
                                            rowPosition = 1,
                                            columnPosition = 1,
                                            rowGovernType = RowType.BILLBOARD.slug,
                                            recommendationId = tab.requestId,
                                        )
                                    } else {
                                        // Sent when the flag is false.
                                        analytics.trackRemoveFromWatchlist(
                                            "billboard",
                                            asset.id,
                                            rowPosition = 1,
                                            columnPosition = 1,
                                            rowGovernType = RowType.BILLBOARD.slug,
                                            recommendationId = tab.requestId,
                                        )
                                    }
                                }

                                // Left empty, so the info action causes no navigation or tracking
                                // from this controller.
                                override fun onInfoClick(assetId: String) {
                                }

                                // Plays the asset, passing the autoPlay flag from the view to the
                                // router, then tracks a playback action.
                                override fun onEpisodeClick(asset: AssetNetwork, autoPlay: Boolean) {
                                    // Routing happens before tracking, so navigation is started
                                    // even if the analytics call fails afterwards.
                                    onAssetClickRouter.playAsset(activity, asset, autoPlay)
                                    // Tracked with the same billboard position as the event
                                    // header's play action.
                                    analytics.trackPlaybackAction(
                                        "billboard",
                                        asset.id,
                                        rowPosition = 1,
                                        columnPosition = 1,
                                        rowGovernType = RowType.BILLBOARD.slug,
                                        recommendationId = tab.requestId,
                                    )
                                }

                                // Opens the asset through the general click route rather than
                                // direct playback; the My Events flag is not used.
                                override fun onRequestPlay(asset: AssetNetwork, isPlayingFromMyEvents: Boolean) {
                                    // routeAssetClick is also used by row cells, so billboard and
                                    // row taps share one routing path.
                                    onAssetClickRouter.routeAssetClick(activity, asset)
                                    // Tracked as an asset detail opened from the billboard.
                                    analytics.trackBillboardAssetDetail(
                                        "billboard",
                                        asset.id,
                                        rowPosition = 1,
                                        columnPosition = 1,
                                        rowGovernType = RowType.BILLBOARD.slug,
                                        recommendationId = tab.requestId,
                                    )
                                }

                                // Left empty; closing has no effect from here.
                                override fun onCloseClick() {
                                }
                            })
                        }.addTo(this)
                    }
                }
                // Read once so the null check and position test below use the same value in each
                // iteration.
                val tiles = tab.tiles
                // For each row, in order: tiles when this index matches their position, then the
                // promo on the home tab, then a header, then the row's content. Tiles only appear
                // when their position falls within 0 until rows.size, and an empty row list adds
                // nothing here.
                tab.rows.forEachIndexed { index, row ->
                    if (tiles != null && index == tiles.position) {
                        // A null or empty sub-tab list adds no tiles carousel, even at the
                        // matching position.
                        tiles.tabs?.let { subTabs ->
                            if (subTabs.isNotEmpty()) {
                                // The carousel id takes the slug of the row it precedes, so moving
                                // the tiles to another position changes its id.
                                CarouselViewModel()
                                    .id("TilesCarouselModel_${row.slug}")
                                    .models(subTabs.map { subTab ->
                                        TileViewModel()
                                            .id(subTab.slug)
                                            .setOnClickAction {
                                                // The host is told which sub-tab was picked before
                                                // the event is logged.
                                                callback.onTabClicked(subTab)
                                                // Tile analytics use the one-based row index, e.g.
                                                // tiles placed at index 2 report position 3.
                                                analytics.trackTileSelected(subTab.slug, index + 1)
                                            }
                                            .setData(subTab)
                                    })
                                    .addTo(this)
                            }
                        }
                    }
                    // Only the home tab shows a prompt, and only when there are at least four
                    // rows, since it is added in the iteration for index 3, before that row's
                    // header.
                    if (index == PROMO_VIEW_ROW_INDEX && tabSlug == "home") {
                        // The prompt type is decided outside the controller; any type other than
                        // RATING or SURVEY adds nothing.
                        when (promoViewType) {
                            // A rating prompt replaces a survey: at most one prompt model is added
                            // per build.
                            HomePromptSelector.PromptType.RATING -> {
                                // The index in the id lets the prompt keep the same id as long as
                                // its row slot does not move.
                                AppRatingEpoxyModel()
                                    .id("AppRatingViewModel_$index")
                                    .addTo(this)
                            }
                            // The survey takes the same slot as the rating prompt.
                            HomePromptSelector.PromptType.SURVEY -> {
                                // Id includes the index just like the rating prompt.
                                SurveyViewModel()
                                    .id("SurveyViewModel_$index")
                                    .addTo(this)
                            }
                            else -> { }
                        }
                    }
                    // Billboard and banner rows get no header; all other types, CTA included, get
                    // a title header without see-all.
                    if (row.rowType != RowType.BILLBOARD && row.rowType != RowType.BANNER) {
                        // Header id is per row slug, so headers keep their identity when rows are
                        // reordered.
                        RowHeaderViewModel()
                            .id("RowHeaderViewModel_${row.slug}")
                            .setSeeAll(false)
                            .setTitle(
                                when (row.rowType) {
                                    // Network rows always show a fixed title from resources rather
                                    // than the row's own title.
                                    RowType.NETWORKS -> {
                                        // Uses the activity so the string follows the current
                                        // locale.
                                        activity.getString(R.string.popular_networks)
                                    }
                                    else -> {
                                        // Other rows show whatever title the row carries.
                                        row.title
                                    }
                                },
                            )
                            .addTo(this)
                    }

                    // Content per row type; a type with no branch here adds only the header added
                    // above, if any.
                    when (row.rowType) {
                        // Each network item opens its resource through the deep link view model.
                        RowType.NETWORKS -> {
                            // This carousel id is built from the row type, not the slug.
                            CarouselViewModel()
                                .id("CarouselModel_${row.rowType}")
                                .models(row.rowItems.mapIndexed { index0, it ->
                                    NetworkRowItemViewModel()
                                        .id(it.link ?: "network$index0")
                                        .rowItem(it)
                                        .clickListener { network, row ->
                                            deepLinkViewModel.openResource(activity, row)
                                        }
                                })
                                .addTo(this)
                        }
                        // Simple and event rows share one carousel build; each item becomes a
                        // continue-watching model, an event cell or an asset cell.
                        RowType.SIMPLE, RowType.EVENTS -> {
                            // Continue-watching is chosen by slug, so it wins over the item's
                            // asset type.
                            val isContinueWatchingRow = row.slug == "continue-watching"
                            // The mapIndexed item index is the column; the outer index is the row.
                            val models = row.rowItems.mapIndexed { index1, rowItem ->
                                val position = index + 1
                                // Both positions are one-based: the second item of the third row
                                // reports row 3, column 2.
                                val assetPosition = index1 + 1
                                // Captured per item so the callbacks below report the row's values
                                // when they fire.
                                val rowType = row.rowGovernType
                                // The row's scenario is sent to analytics as the preferred
                                // representation.
                                val preferredRepresentationAsset = row.scenario
                                // In continue-watching rows every item's asset id is passed with
                                // each event, plus the row's recommendation and referral ids and
                                // the tab's request id.
                                if (isContinueWatchingRow) {
                                    // The !! throws if an item has no asset id, which stops the
                                    // whole build.
                                    rowItem.assetId!!.let {
                                        // Id combines row slug and asset id, so each entry keeps
                                        // its identity while the row is reordered.
                                        ContinueWatchingRowItemModel()
                                            .id("${row.slug}_${rowItem.assetId}")
                                            .setNoOverlay(row.noOverlay)
                                            .setAssetId(it)
                                            .setCallback(object : ContinueWatchingRowItemView.ContinueWatchingCallback {
                                                // The only callback that reaches the host; all
                                                // others send analytics only.
                                                override fun onPlay() {
                                                    // No position or asset id is passed to the host
                                                    // here.
                                                    callback.onContinueWatchingOpened()
                                                }

                                                // The info action is tracked as a next-episode play.
                                                override fun onInfo() {
                                                    // The lambda's it is the asset id from the enclosing
                                                    // let.
                                                    analytics.trackPlayNextEpisode(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // The share action is tracked as a play from the
                                                // beginning.
                                                override fun onShare() {
                                                    // Same argument list as the other continue-watching
                                                    // events.
                                                    analytics.trackPlayFromBeginning(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // The download action is tracked as an asset detail
                                                // open.
                                                override fun onDownload() {
                                                    // Only tracking is done; no navigation is started
                                                    // here.
                                                    analytics.trackAssetDetailOpened(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // The add-to-list action is tracked as a download.
                                                override fun onAddToList() {
                                                    // Same one-based positions as the other handlers.
                                                    analytics.trackDownload(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // Removal is only tracked here; dropping the item
                                                // from the row is not done in this controller.
                                                override fun onRemove() {
                                                    // The removed asset id is sent with the row and tab
                                                    // identifiers.
                                                    analytics.trackContinueWatchingRemoval(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // A subtitle change is tracked as a general asset
                                                // interaction.
                                                override fun onSubtitleChange() {
                                                    // Uses the same fixed row name as the other
                                                    // continue-watching events.
                                                    analytics.trackAssetInteraction(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // Tracks the context menu being shown for this item.
                                                override fun onMenuShown() {
                                                    // The row name is the literal continue-watching
                                                    // string, not row.slug.
                                                    analytics.trackContextMenu(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }

                                                // Tracks the context menu being closed without a
                                                // choice.
                                                override fun onDismiss() {
                                                    // Last of the events sharing this argument list.
                                                    analytics.trackContextMenuDismissed(
                                                        "continue-watching",
                                                        it,
                                                        position,
                                                        assetPosition,
                                                        rowType,
                                                        preferredRepresentationAsset,
                                                        row.recommendationId,
                                                        row.referralAssetId,
                                                        tab.requestId,
                                                    )
                                                }
                                            })
                                    }
                                } else if (rowItem.assetType == AssetType.EVENT) {
                                    // The !! throws on a missing asset id, as in the branch above.
                                    rowItem.assetId!!.let {
                                        // The factory receives the asset id plus the row item and
                                        // image settings; true is the same flag passed to the
                                        // plain asset cell below.
                                        viewModelFactory.createLoadableEventCell(it, rowItem, true, row.assetImageType, row.assetImageOrientation, row.noOverlay)
                                            .id("${row.slug}_${rowItem.assetId}")
                                            .onAssetClickAction {
                                                // Inside this lambda it is the clicked asset handed
                                                // back by the cell, not the asset id.
                                                onAssetClickRouter.routeAssetClick(activity, it)
                                                // The schedule is built from the asset and its row
                                                // item; it may be null.
                                                val schedule = EventSchedule.fromAsset(it, rowItem)
                                                // Fixtures get a fixture-detail event; a null
                                                // schedule or any other event type falls through to
                                                // a playback action.
                                                if (schedule?.eventAssetType == EventAssetType.FIXTURE) {
                                                    // The row's recommendation id is passed as the
                                                    // content type here, while the tab's request id is
                                                    // the recommendation id.
                                                    analytics.trackFixtureDetail(
                                                        row.slug,
                                                        it.id,
                                                        position,
                                                        assetPosition,
                                                        rowGovernType = row.rowGovernType,
                                                        scenario = row.scenario,
                                                        contentType = row.recommendationId,
                                                        recommendationId = tab.requestId,
                                                    )
                                                } else {
                                                    // Sent for anything that is not a fixture, including
                                                    // when no schedule could be built.
                                                    analytics.trackPlaybackAction(
                                                        row.slug,
                                                        it.id,
                                                        position,
                                                        assetPosition,
                                                        rowGovernType = row.rowGovernType,
                                                        scenario = row.scenario,
                                                        contentType = row.recommendationId,
                                                        recommendationId = tab.requestId,
                                                    )
                                                }
                                            }
                                    }
                                } else {
                                    // A null asset id throws here, the same as in the other two
                                    // branches.
                                    val assetId = rowItem.assetId!!
                                    // The click lambda is passed straight to the factory and
                                    // receives the loaded asset.
                                    viewModelFactory.createLoadableAssetCell(assetId, AssetCellFactory.UseCase.HOME_ROW_SIMPLE, true, row.assetImageType, row.assetImageOrientation, row.noOverlay) {
                                        // Every click is routed first; tracking below depends on
                                        // the loaded asset's type.
                                        onAssetClickRouter.routeAssetClick(activity, it)
                                        // Asset types with no branch are routed but not tracked.
                                        when (it.type) {
                                            // Movies, series and box sets are tracked as detail
                                            // opens, with the row's referral asset id as the
                                            // section name.
                                            AssetType.MOVIE,
                                            AssetType.TV_SERIES,
                                            AssetType.BOXSET,
                                            ->
                                                analytics.trackBillboardAssetDetail(
                                                    row.slug,
                                                    it.id,
                                                    position,
                                                    assetPosition,
                                                    rowGovernType = row.rowGovernType,
                                                    scenario = row.scenario,
                                                    contentType = row.recommendationId,
                                                    sectionName = row.referralAssetId,
                                                    recommendationId = tab.requestId,
                                                )
                                            // Channels are tracked as a playback start.
                                            AssetType.CHANNEL ->
                                                analytics.trackPlaybackStarted(
                                                    row.slug,
                                                    it.id,
                                                    position,
                                                    assetPosition,
                                                    rowGovernType = row.rowGovernType,
                                                    scenario = row.scenario,
                                                    contentType = row.recommendationId,
                                                    recommendationId = tab.requestId,
                                                )
                                            else -> { }
                                        }
                                        // Makes the lambda end with Unit instead of the value of
                                        // the when.
                                        Unit
                                    }
                                        .id("${row.slug}_${rowItem.assetId}")
                                }
                            }
                            // The row's carousel is added even when it has no items, giving an
                            // empty carousel after the header.
                            CarouselViewModel()
                                .id("CarouselModel_${row.slug}")
                                .models(models)
                                .addTo(this)
                        }
                        // Banner rows have no header, so the banner alone stands for the row.
                        RowType.BANNER -> {
                            // A banner or CTA row without its data adds nothing.
                            row.bannerData?.let { bannerInfo ->
                                MobileBannerViewModel()
                                    .id("MobileBannerViewModel_${row.slug}")
                                    .setOnClickAction { callback.onBannerClicked(row.slug, bannerInfo.link) }
                                    .setData(bannerInfo)
                                    .addTo(this)
                            }
                        }
                        // CTA rows keep the header added above, and the CTA model follows it.
                        RowType.CTA -> {
                            // The click passes the row slug and the CTA's own link to the host.
                            row.ctaData?.let { ctaData ->
                                CtaViewModel()
                                    .id("CtaViewModel_${row.slug}")
                                    .setData(ctaData)
                                    .setOnClickAction { callback.onCtaClicked(row.slug, ctaData.link) }
                                    .addTo(this)
                            }
                        }
                        else -> { // NOOP
                        }
                    }
                }
                // The see-all footer goes after every row, and only on the movies and tv_series
                // tabs.
                if (tabSlug == "movies" || tabSlug == "tv_series") {
                    // Fixed id, as there is at most one footer per build.
                    SeeAllEpoxyModel()
                        .id("SeeAllViewModel_")
                        .onClick { callback.onSeeAllClicked() }
                        .addTo(this)
                }
            }
        }
    }

    // Index of the row before which the promo view (app rating or survey) is shown
    private val PROMO_VIEW_ROW_INDEX = 3

    /**
     * Holds the dependencies that are the same for every screen; create adds the activity, tab
     * slug, analytics and callback of one screen. The controller's constructor is private, so
     * instances are built through this class.
     */
    class Factory(
        private val viewModelFactory: AssetCellFactory,
        private val onAssetClickRouter: AssetClickRouter,
        private val deepLinkViewModel: DeepLinkViewModel,
        private val imageUtils: AssetImageSelector,
        private val abTestsProvider: AbTestsProvider
    ) {
        /**
         * Each call returns a new controller; nothing is cached or shared between calls.
         */
        fun create(
            activity: ComponentActivity,
            tabSlug: String,
            analytics: ScreenAnalytics,
            callback: HomeTabCallback
        ): HomeTabEpoxyController {
            // Arguments are passed in the order the private constructor declares them.
            return HomeTabEpoxyController(
                activity,
                tabSlug,
                viewModelFactory,
                onAssetClickRouter,
                analytics,
                deepLinkViewModel,
                imageUtils,
                callback,
                abTestsProvider
            )
        }
    }

    /**
     * Holds one logger shared by all instances of the controller.
     */
    companion object {
        /**
         * Created once, when the companion is first initialised.
         */
        private val LOG = AppLogger("ShareHelper")
    }
}
