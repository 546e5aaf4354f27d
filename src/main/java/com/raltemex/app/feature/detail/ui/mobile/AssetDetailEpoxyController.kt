/*
 * Turns one asset's detail state into the rows of an Epoxy list. buildModels reads the public
 * fields (asset, error, seasons and selections, continue-watching progress and tab) and emits
 * either one loading or error row, or a billboard followed by series or non-series sections, then
 * a tab strip and its content. The host sets those fields and the click lambdas; the setters do
 * not rebuild, so changes show only after requestModelBuild. Before a season or bucket choice is
 * forwarded, measureRowsBelow stores the height of the rows under the selector in
 * loadingRowHeight, so the next loading row keeps that height. ControllerFactory.create makes each
 * instance, and the six lateinit view models must be assigned before the first build.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.detail.AssetDetailAnalytics
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingViewModel
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.WatchSeriesNowViewModel
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeDetailViewModel
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress.ProgressViewModel
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.EpisodeHeaderViewModel
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.KidsEpisodeHeaderViewModel
import com.raltemex.app.feature.detail.ui.mobile.episodes.EpisodesStability
import com.raltemex.app.feature.detail.ui.mobile.livelabel.LiveLabelModel
import com.raltemex.app.feature.detail.ui.mobile.loading.LoadingRowModel
import com.raltemex.app.feature.detail.ui.mobile.loading.LoadingViewModel
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsViewModel
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucket
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucketsView
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucketsViewModel
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.Season
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.SeasonsView
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.SeasonsViewModel
import com.raltemex.app.feature.detail.ui.mobile.tabsselector.Tab
import com.raltemex.app.feature.detail.ui.mobile.tabsselector.TabsViewModel
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.ui.widget.cell.AssetBillboardModel
import com.raltemex.app.feature.ui.widget.cell.AssetHeaderView
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation

/**
 * The constructor is private, so ControllerFactory.create is the only way to build one; it pairs a
 * caller-supplied Activity with the factory's dependencies.
 */
class AssetDetailEpoxyController private constructor(
    private val activity: Activity,
    private val analyticsFactory: AssetDetailAnalytics.Builder,
    private val userSessionStore: UserSessionStore,
    private val loadingRowHeightHelper: EpisodesStability,
    private val deviceConfiguration: DeviceConfiguration
) : EpoxyController() {

    /**
     * While null, buildModels emits only an error or loading row and returns early; once set,
     * error is no longer read.
     */
    var asset: AssetNetwork? = null

    /**
     * Its episodeBuckets decide between a loading row and the bucket/episode rows, and its season
     * asset, when present, becomes a header above the first bucket.
     */
    var selectedSeason: Season? = null
    /**
     * The season selector row is added only when this list is non-null and non-empty.
     */
    var seasons: List<Season>? = null
    /**
     * Its episodes are the ones listed; its start and end numbers are compared with the first
     * bucket to decide whether the season header is shown.
     */
    var selectedEpisodeBucket: EpisodeBucket? = null
    /**
     * The episode equal to this gets an EpisodeDetailViewModel row after its header instead of a
     * progress row.
     */
    var selectedEpisode: AssetNetwork? = null
    /**
     * Null falls back to the first tab; the tab listener writes it directly and rebuilds.
     */
    var selectedTab: Tab? = null

    /**
     * It counts as resuming only when it is non-null and hasProgress() is true; its
     * continueWatchingAsset also drives the watch-now rows and the highlighted progress row.
     */
    var continueWatching: ContinueWatching? = null

    /**
     * Read only while asset is null; if both are null a loading row is shown instead.
     */
    var error: Throwable? = null

    var onRetryAction: (() -> Unit)? = null
    var onGoToDownloadsAction: (() -> Unit)? = null

    var onPlayClick: (() -> Unit)? = null
    var onPlayTrailerClick: (() -> Unit)? = null
    var onWatchlistClick: ((Boolean) -> Unit)? = null
    var onEpisodesClick: (() -> Unit)? = null
    var onTabTrailerPlayClick: ((String) -> Unit)? = null

    // Watch now and billboard actions
    var onWatchNowPlayButtonClick: ((String) -> Unit)? = null
    var onPlayFromBeginningButtonClick: ((String) -> Unit)? = null
    var onPlayNextButtonClick: ((String) -> Unit)? = null
    var onWatchNowDownloadButtonClick: ((String) -> Unit)? = null
    var onBillboardDownloadButtonClick: ((String) -> Unit)? = null

    // Seasons & episodes actions
    var onSeasonSelected: ((Season) -> Unit)? = null
    var onEpisodesBucketSelected: ((EpisodeBucket) -> Unit)? = null
    /**
     * The Boolean is whether the clicked episode equalled selectedEpisode at click time, so the
     * host can tell a tap on the open episode from a new choice.
     */
    var onEpisodeSelected: ((AssetNetwork, Boolean) -> Unit)? = null
    var onEpisodePlayButtonClick: ((String) -> Unit)? = null
    var onEpisodesDownloadButtonClick: ((String) -> Unit)? = null

    var onRecommendedAssetClick: ((String, Int) -> Unit)? = null

    /**
     * Starts as WRAP_CONTENT and is replaced by a measured pixel sum whenever a visible selector
     * is tapped; nothing here resets it, so the last value carries over to later builds.
     */
    var loadingRowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * These instances are reused across builds rather than created per build; reading any of them
     * before it has been assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var aboutTitleViewModel: AboutTitleViewModel
    internal lateinit var continueWatchingViewModel: ContinueWatchingViewModel
    internal lateinit var synopsisViewModel: SynopsisViewModel
    internal lateinit var metadataViewModel: MetadataViewModel
    internal lateinit var directorAndCastViewModel: DirectorCastViewModel
    internal lateinit var watchSeriesNowViewModel: WatchSeriesNowViewModel

    /**
     * Each addTo call appends a row, so the order of the calls below is the on-screen order.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun buildModels() {

        // Copied into a local so the null check smart-casts; the mutable property itself cannot be
        // smart-cast.
        val asset = this.asset

        if (asset == null) {
            val error = this.error

            // An error takes precedence over the loading row when there is still no asset.
            if (error != null) {
                ErrorWithRetryViewModel()
                    .id("ErrorWithRetryViewModel_")
                    .setError(error)
                    .setOnRetryAction {
                        onRetryAction?.invoke()
                    }
                    .setOnDownloadsAction {
                        onGoToDownloadsAction?.invoke()
                    }
                    .addTo(this)
            } else {
                LoadingViewModel()
                    .id("LoadingViewModel_")
                    .addTo(this)
            }

            // Returning here means no billboard, sections or tabs are built until an asset exists.
            return
        }

        val isKidsProfile = userSessionStore.current.isKid
        // Live when either a currently live episode id or a next live start is present.
        val isLive = asset.liveEpisodeId != null || asset.nextLiveEpisodeStart != null
        val isTvSeries = AssetType.TV_SERIES == asset.type

        // Phone in any orientation: false; tablet in portrait: false; tablet in landscape: true;
        // large tablet: true in either orientation. When true, the metadata and synopsis rows are
        // left out below.
        val isTabletOrLargeTabletInLandscape =
            (deviceConfiguration.isTablet && deviceConfiguration.orientation == Orientation.LANDSCAPE) ||
                deviceConfiguration.isLargeTablet

        // The safe call and elvis make a null result from the chain count as false.
        val isContinueWatching = continueWatching != null && continueWatching?.hasProgress() ?: false

        // Prefer the background image, fall back to the poster
        val images: List<ImageNetwork>? = asset.images
        // Exact type strings are matched; the result is null when images is null or has neither
        // type.
        val backgroundImage: ImageNetwork? = images?.firstOrNull { it.type == "background" }
            ?: asset.images?.firstOrNull { it.type == "poster" }

        // The id carries asset.id, so showing a different asset gives the billboard a different
        // model id.
        AssetBillboardModel()
            .id("AssetHeaderViewModel_" + asset.id)
            .setData(
                AssetHeaderView.Data(
                    asset,
                    backgroundImage,
                    true,
                    true,
                    false,
                    false,
                    continueWatching,
                    true
                )
            )
            .setCallback(object : AssetHeaderView.Callback {
                override fun onPlayClick(asset: AssetNetwork, isTrailer: Boolean) {
                    this@AssetDetailEpoxyController.onWatchlistClick?.invoke(isTrailer)
                }

                override fun onRequestPlay(asset: AssetNetwork, isTrailer: Boolean) {
                }

                override fun onInfoClick(assetId: String) {
                    this@AssetDetailEpoxyController.onBillboardDownloadButtonClick?.invoke(assetId)
                }

                override fun onEpisodeClick(asset: AssetNetwork, isTrailer: Boolean) {
                    if (isTrailer) {
                        this@AssetDetailEpoxyController.onPlayTrailerClick?.invoke()
                    } else {
                        this@AssetDetailEpoxyController.onPlayClick?.invoke()
                    }
                }

                override fun onCloseClick() {
                    this@AssetDetailEpoxyController.onEpisodesClick?.invoke()
                }
            })
            .addTo(this)

        if (isLive) {
            LiveLabelModel()
                .id("LiveLabelModel_")
                .asset(asset)
                .addTo(this)
        }

        // When resuming, analytics describe the continue-watching asset and are null if that asset
        // is null; otherwise they describe the detail asset. They are used by the download click
        // and the director/cast clicks.
        val analytics = if (isContinueWatching) {
            continueWatching?.continueWatchingAsset?.let { analyticsFactory.fromAsset(it) }
        } else {
            analyticsFactory.fromAsset(asset)
        }

        if (isTvSeries) {
            // Resuming series: the continue-watching row comes first, and about, metadata,
            // synopsis and cast move below the episode list.
            if (isContinueWatching) {
                // Watch now
                continueWatchingViewModel
                    .setAsset(continueWatching?.continueWatchingAsset)
                    .setAssetProgress(continueWatching?.progressPercentage)
                    .setPlayButtonClick(onWatchNowPlayButtonClick)
                    .setDownloadButtonClick { id ->
                        analytics?.logDownloadAction(
                            source = ActionSource.VIDEO_MORE_MENU,
                            screenName = "AssetDetail"
                        )
                        // This row logs the download action before forwarding the id; the
                        // non-series continue-watching row further down forwards the lambda
                        // without logging.
                        onWatchNowDownloadButtonClick?.invoke(id)
                    }
                    .setPlayFromBeginningButtonClick(onPlayFromBeginningButtonClick)
                    .setPlayNextButtonClick(onPlayNextButtonClick)
                    .addTo(this)
            } else {
                // Not resuming: the metadata, synopsis and cast rows come before the season
                // selector.
                if (!isTabletOrLargeTabletInLandscape) {
                    metadataViewModel
                        .setAsset(asset)
                        .addTo(this)

                    synopsisViewModel
                        .setAsset(asset)
                        .addTo(this)
                }

                addDirectorAndCast(analytics)
                // Watch series now
                val nextUp = continueWatching?.continueWatchingAsset
                // A next-up asset without progress gets the series-now row; without one, a trailer
                // gets it instead; with neither, no row is added.
                if (nextUp != null) {
                    watchSeriesNowViewModel
                        .setAsset(continueWatching?.continueWatchingAsset)
                        .setPlayButtonClick(onWatchNowPlayButtonClick)
                        .setPlayFromBeginningButtonClick(onPlayFromBeginningButtonClick)
                        .setPlayNextButtonClick(onPlayNextButtonClick)
                        .setDownloadButtonClick(onWatchNowDownloadButtonClick)
                        .addTo(this)
                } else if (asset.hasTrailerVideo()) {
                    watchSeriesNowViewModel
                        .setAsset(asset)
                        .setIsTrailer(true)
                        .setPlayButtonClick(onWatchNowPlayButtonClick)
                        .setPlayFromBeginningButtonClick(onPlayFromBeginningButtonClick)
                        .setPlayNextButtonClick(onPlayNextButtonClick)
                        .setDownloadButtonClick(onWatchNowDownloadButtonClick)
                        .addTo(this)
                }
            }

            // Season selector
            if (!seasons.isNullOrEmpty()) {
                SeasonsViewModel()
                    .id("SeasonsViewModel_")
                    .setSeasons(seasons)
                    .setSelectedSeason(selectedSeason)
                    .setSeasonSelectedListener { season ->
                        val height = measureRowsBelow<SeasonsView>()
                        if (height != null) {
                            loadingRowHeight = height
                        }
                        onSeasonSelected?.invoke(season)
                    }
                    .addTo(this)

                // Episode bucket selector
                val selectedSeason: Season? = this.selectedSeason
                val episodeBuckets = selectedSeason?.episodeBuckets
                // A null or empty bucket list shows a loading row, which shows the failure string
                // instead when the selected season is flagged with an error.
                if (episodeBuckets.isNullOrEmpty()) {
                    // Loading episode buckets
                    LoadingRowModel()
                        .id("LoadingRowModel_seasons")
                        .viewHeight(loadingRowHeight)
                        .error(if (selectedSeason?.error == true) activity.getString(R.string.episodes_failed_to_load) else null)
                        .addTo(this)
                } else {
                    // With only one bucket the selector is left out and only its episodes are
                    // listed.
                    if (episodeBuckets.size > 1) {
                        EpisodeBucketsViewModel()
                            .id("EpisodeBucketViewModel_")
                            .episodeBuckets(episodeBuckets)
                            .selectedEpisodeBucket(selectedEpisodeBucket)
                            .onEpisodeBucketSelectedListener { episodeBucket ->
                                val height = measureRowsBelow<EpisodeBucketsView>()
                                if (height != null) {
                                    loadingRowHeight = height
                                }
                                onEpisodesBucketSelected?.invoke(episodeBucket)
                            }
                            .addTo(this)
                    }

                    // Episode header
                    val bucketFirstEpisodeExists =
                        episodeBuckets.firstOrNull()?.startEpisodeNumber == selectedEpisodeBucket?.startEpisodeNumber &&
                            episodeBuckets.firstOrNull()?.endEpisodeNumber == selectedEpisodeBucket?.endEpisodeNumber

                    // Example: with buckets 1–20 and 21–40, a selected bucket of 1–20 matches the
                    // first one and shows the season header; 21–40 does not.
                    if (bucketFirstEpisodeExists) {
                        // No header is added when the selected season has no season asset.
                        selectedSeason?.season?.let { season ->
                            EpisodeHeaderViewModel()
                                .id("EpisodeHeaderViewModel_" + season.id)
                                .setAsset(season)
                                .setFirstEpisode(true)
                                .setPlayButtonClickListener(onEpisodePlayButtonClick)
                                .setIsTrailer(true)
                                .setOnEpisodeHeaderClickListener { episode ->
                                    val isSelected = selectedEpisode == episode
                                    onEpisodeSelected?.invoke(episode, isSelected)
                                }
                                .addTo(this)

                            // The season asset gets the expanded detail row when it is the
                            // selected episode; otherwise it gets a progress row that is never
                            // highlighted.
                            if (season == selectedEpisode) {
                                EpisodeDetailViewModel()
                                    .id("EpisodeDetailViewModel_" + season.id)
                                    .setPlayButtonClick(onEpisodePlayButtonClick)
                                    .setAsset(season)
                                    .setIsTrailer(true)
                                    .addTo(this)
                            } else {
                                ProgressViewModel()
                                    .id("ProgressView_" + season.id)
                                    .setAsset(season)
                                    .setIsHighlighted(false)
                                    .addTo(this)
                            }
                        }
                    }

                    // Episodes
                    val episodes = selectedEpisodeBucket?.episodes
                    // Uses a different id from the season loading row, and likewise shows the
                    // failure string when the bucket is flagged with an error.
                    if (episodes.isNullOrEmpty()) {
                        // Loading episodes
                        LoadingRowModel()
                            .id("LoadingRowModel_episodeBuckets")
                            .viewHeight(loadingRowHeight)
                            .error(if (selectedEpisodeBucket?.error == true) activity.getString(R.string.episodes_failed_to_load) else null)
                            .addTo(this)
                    } else {
                        // Each episode gets either a kids row or a standard header, and standard
                        // headers are followed by a detail or progress row.
                        episodes.forEachIndexed { index, episode ->
                            if (isKidsProfile) {
                                // Kids rows get no download listener and no following detail or
                                // progress row.
                                KidsEpisodeHeaderViewModel()
                                    .id("KidsEpisodeViewModel_" + episode.id)
                                    .setAsset(episode)
                                    .setPlayButtonClickListener(onEpisodePlayButtonClick)
                                    .setOnEpisodeHeaderClickListener { episode ->
                                        val isSelected = selectedEpisode == episode
                                        onEpisodeSelected?.invoke(episode, isSelected)
                                    }
                                    .addTo(this)
                            } else {
                                // First-episode styling goes only to index 0, and only when no
                                // season header was drawn above it; e.g. with no season asset, the
                                // first row of every bucket gets it.
                                val isFirstEpisode = index == 0 && selectedSeason?.season == null
                                EpisodeHeaderViewModel()
                                    .id("EpisodeHeaderViewModel_" + episode.id)
                                    .setAsset(episode)
                                    .setFirstEpisode(isFirstEpisode)
                                    .setPlayButtonClickListener(onEpisodePlayButtonClick)
                                    .setDownloadButtonClickListener(onEpisodesDownloadButtonClick)
                                    .setOnEpisodeHeaderClickListener { episode ->
                                        val isSelected = selectedEpisode == episode
                                        onEpisodeSelected?.invoke(episode, isSelected)
                                    }
                                    .addTo(this)

                                // Only the selected episode is expanded; every other one gets a
                                // progress row, highlighted when its id equals the
                                // continue-watching asset's id.
                                if (episode == selectedEpisode) {
                                    EpisodeDetailViewModel()
                                        .id("EpisodeDetailViewModel_" + episode.id)
                                        .setPlayButtonClick(onEpisodePlayButtonClick)
                                        .setAsset(episode)
                                        .addTo(this)
                                } else {
                                    ProgressViewModel()
                                        .id("ProgressView_" + episode.id)
                                        .setAsset(episode)
                                        .setIsHighlighted(episode.id == continueWatching?.continueWatchingAsset?.id)
                                        .addTo(this)
                                }
                            }
                        }
                    }
                }
            }

            // Resuming series only: the descriptive rows come after the episode list, since the
            // non-resuming branch already added them earlier.
            if (isContinueWatching) {
                aboutTitleViewModel
                    .setAsset(asset)
                    .addTo(this)

                if (!isTabletOrLargeTabletInLandscape) {
                    metadataViewModel
                        .setAsset(asset)
                        .addTo(this)

                    synopsisViewModel
                        .setAsset(asset)
                        .addTo(this)
                }

                addDirectorAndCast(analytics)
            }
        } else {
            // Non-series order: metadata and synopsis, then continue watching when resuming, then
            // cast.
            if (!isTabletOrLargeTabletInLandscape) {
                metadataViewModel
                    .setAsset(asset)
                    .addTo(this)

                synopsisViewModel
                    .setAsset(asset)
                    .addTo(this)
            }

            if (isContinueWatching) {
                continueWatchingViewModel
                    .setAsset(continueWatching?.continueWatchingAsset)
                    .setAssetProgress(continueWatching?.progressPercentage)
                    .setPlayButtonClick(onWatchNowPlayButtonClick)
                    .setPlayFromBeginningButtonClick(onPlayFromBeginningButtonClick)
                    .setPlayNextButtonClick(onPlayNextButtonClick)
                    .setDownloadButtonClick(onWatchNowDownloadButtonClick)
                    .addTo(this)
            }

            addDirectorAndCast(analytics)
        }

        // Tabs
        val tabs: List<Tab> = listOf(Tab.PEOPLE_ALSO_WATCHED)
        // With the single tab in the list, the fallback is always PEOPLE_ALSO_WATCHED.
        val selectedTab = this.selectedTab ?: tabs.first()
        TabsViewModel()
            .id("TabsViewModel_")
            .setTabs(tabs)
            .setSelectedTab(selectedTab)
            .setOnTabSelectedListener { tab ->
                this@AssetDetailEpoxyController.selectedTab = tab
                // A tab change is kept inside the controller and rebuilt at once, without going
                // through the host.
                requestModelBuild()
            }
            .addTo(this)

        // Tabs content
        when (selectedTab) {
            // The recommendations row is keyed only by the current asset's id.
            Tab.PEOPLE_ALSO_WATCHED -> {
                RecommendedAssetsViewModel()
                    .id("RecommendedAssetsViewModel_")
                    .assetClickAction(onRecommendedAssetClick)
                    .assetId(asset.id)
                    .addTo(this)
            }
            else -> {}
        }
    }

    /**
     * Sums the measured heights of the visible rows below the first visible view of type [T],
     * or returns null when no such view is visible.
     */
    private inline fun <reified T : View> measureRowsBelow(): Int? {
        // Requires the activity's layout to contain R.id.recyclerView using a LinearLayoutManager;
        // the casts throw otherwise.
        val recyclerView = activity.findViewById<View>(R.id.recyclerView) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // With nothing visible both positions are NO_POSITION (-1), findViewByPosition(-1) yields
        // no view, and the result is null.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Takes the first visible position whose view is a T.
        val selectorPosition = (firstVisible..lastVisible).firstOrNull { position ->
            layoutManager.findViewByPosition(position) is T
        }
        // Example: selector at position 3 and last visible at 7 sums positions 4–7, e.g. four
        // 120-pixel rows give 480. A selector that is the last visible row gives an empty range
        // and 0, not null.
        return selectorPosition?.let { position ->
            ((position + 1)..lastVisible).sumOf { layoutManager.findViewByPosition(it)!!.measuredHeight }
        }
    }

    /**
     * Reads the asset property rather than buildModels' local; a row is added only when the asset
     * has credits.
     */
    private fun addDirectorAndCast(analytics: AssetDetailAnalytics?) {
        asset?.let {
            if (it.hasCredits()) {
                directorAndCastViewModel
                    .setAsset(it)
                    .setOnDirectorCastClickListener { query ->
                        analytics?.logDirectorCastClick(query)
                        // A director or cast click is logged first, then a search for the clicked
                        // query is opened in a new activity.
                        activity.startActivity(SearchActivity.createQueryIntent(activity, query))
                    }
                    .addTo(this)
            }
        }
    }

    /**
     * Clears these nine callbacks; the other callback fields keep their values.
     */
    fun releaseListeners() {
        onPlayClick = null
        onPlayTrailerClick = null
        onWatchlistClick = null
        onEpisodePlayButtonClick = null
        onRecommendedAssetClick = null
        onTabTrailerPlayClick = null
        onSeasonSelected = null
        onEpisodesBucketSelected = null
        onEpisodeSelected = null

        // Lambdas passed straight to a model are captured at build time, so a rebuild is needed
        // for those rows to drop them; wrappers that read the field at click time see null at
        // once.
        requestModelBuild()
    }

    /**
     * Holds the dependencies that do not depend on an Activity; every create call returns a new
     * controller bound to the given Activity.
     */
    class ControllerFactory(
        private val analyticsFactory: AssetDetailAnalytics.Builder,
        private val userSessionStore: UserSessionStore,
        private val loadingRowHeightHelper: EpisodesStability,
        private val deviceConfiguration: DeviceConfiguration
    ) {
        fun create(activity: Activity): AssetDetailEpoxyController {
            return AssetDetailEpoxyController(
                activity,
                analyticsFactory,
                userSessionStore,
                loadingRowHeightHelper,
                deviceConfiguration
            )
        }
    }

}
