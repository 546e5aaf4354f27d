/*
 * Drives a leanback asset detail screen. When the view attaches, it loads the asset whose id came
 * in the creation arguments, then shows either one row per season of episodes or a single
 * recommendations row. Clicks and playback actions are sent to playback, detail navigation or deep
 * links, and analytics are logged for each. Fetches run on the bg3 scheduler and deliver on ui3,
 * and every subscription goes into one CompositeDisposable that is cleared in onCleared. onCreate
 * must run before the view attaches, because assetId and analytics are lateinit and are only set
 * there.
 */
package com.raltemex.app.feature.detail.ui.leanback

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.raltemex.app.feature.deeplink.DeepLinkViewModel
import com.raltemex.app.feature.detail.AssetDetailAnalytics
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow
import com.raltemex.app.feature.detail.ui.mobile.AssetLoader
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.PlacementType
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class AssetDetailLeanbackViewModel(
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val assetDetailLoader: AssetLoader,
    private val recommendedAssetsModel: RecommendedAssetsRepository,
    private val startPlayback: PlaybackStarter,
    private val analyticsFactory: AssetDetailAnalytics.Builder,
    private val errorDialogAnalyticsFactory: FeedbackAnalytics.Factory,
    private val deepLinkViewModel: DeepLinkViewModel
) : ViewBoundViewModel<DetailLeanbackView>(), ViewMarker {

    /**
     * Created once per view model with a fixed screen name; it is used only when the main asset
     * fails to load.
     */
    private val errorDialogAnalytics: FeedbackAnalytics = errorDialogAnalyticsFactory.create(screenName = "AssetDetail")

    private val disposables = CompositeDisposable()

    /**
     * Null until loadAssetDetail succeeds and again after onCleared; loadContent and
     * resumePlayback do nothing while it is null.
     */
    private var currentAsset: AssetNetwork? = null

    private lateinit var assetId: String
    private lateinit var analytics: AssetDetailAnalytics

    override fun onCreate(arg: Bundle?, persistedState: Bundle?) {
        super.onCreate(arg, persistedState)
        // A missing id throws IllegalArgumentException here, so the screen fails at creation
        // instead of at the first lateinit read.
        assetId = requireNotNull(AssetDetailLeanbackActivity.getAssetId(arg)) { "assetId is null" }
        analytics = analyticsFactory.build(assetId)
    }

    override fun onViewAttached(view: DetailLeanbackView) {
        // Every call starts a fresh fetch, so attaching the view again reloads the asset and its
        // rows.
        loadAssetDetail()
    }

    fun loadAssetDetail() {
        // Clears the view before the request, so stale content is not shown while the new asset
        // loads.
        view?.showEmpty()

        // On success the asset is stored before loadContent runs, because loadContent reads
        // currentAsset rather than taking a parameter.
        assetDetailLoader.loadAsset(assetId)
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(onSuccess = { asset ->
                currentAsset = asset
                loadContent()
                view?.showAsset(asset)
            }, onError = { err ->
                errorDialogAnalytics.logErrorMessage(err, "Failed to load asset detail: $assetId", assetId)
                view?.showError(err)
            })
            .addTo(disposables)

    }

    /**
     * A non-series asset gets recommendations. A series with null seasons also falls back to
     * recommendations. A series with a seasons list gets season rows only, so an empty list shows
     * no rows and no recommendations.
     */
    fun loadContent() {
        currentAsset?.let { asset ->
            when {
                !asset.isTvSeries() -> loadRecommendations()
                else -> {
                    if (asset.seasons == null) {
                        loadRecommendations() // seasons are missing, show the recommendations instead
                    }
                    asset.seasons?.let { loadSeasons(it) }
                }
            }
        }
    }

    private fun loadRecommendations() {
        view?.setLoading(true)
        recommendedAssetsModel.loadRecommendations(
            assetId,
            PlacementType.ASSET_DETAIL,
            listOf(AssetType.MOVIE, AssetType.TV_SERIES),
            10
        )
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy({
                // subscribeBy takes onError first here; both paths clear the loading flag so the
                // spinner never stays on.
                LOG.errorWithThrowable("Error fetching the recommended assets", it)
                view?.setLoading(false)
            },
                { pagedResources ->
                    val rows = pagedResources.ids.map { RowItem(it) }
                    // All recommended ids go into one row, so the view always receives a
                    // single-element list.
                    val cell = AssetsRow(
                        type = AssetsRow.AssetsRowType.ASSET_DETAIL_RECOMMENDATIONS,
                        assets = rows,
                        noOverlay = null
                    )
                    view?.showAssetsRows(listOf(cell))
                    view?.setLoading(false)
                })
            .addTo(disposables)
    }

    private fun loadSeasons(seasons: List<AssetNetwork>) {
        view?.setLoading(true)
        // Wrapping the list in a Single lets the map run on bg3, which keeps the blocking API
        // calls in buildSeasonCell off the UI scheduler.
        Single.just(seasons)
            .map { items ->
                val cells = mutableListOf<AssetsRow>()
                items.forEach { asset ->
                    try {
                        // A failing season is logged and skipped, so the others still show; with
                        // three seasons where the second fails, two rows are emitted.
                        cells.add(buildSeasonCell(asset))
                    } catch (e: Throwable) {
                        LOG.errorWithThrowable("failed to load season ${asset.id}", e)
                    }
                }
                cells
            }
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onSuccess = { rows ->
                    view?.showAssetsRows(rows)
                    view?.setLoading(false)
                },
                onError = { error ->
                    LOG.errorWithThrowable("failed to load seasons", error)
                    view?.setLoading(false)
                }
            )
            .addTo(disposables)
    }

    private fun buildSeasonCell(season: AssetNetwork): AssetsRow {
        // Blocking call, runs on the background scheduler inside loadSeasons
        val seasonWithEpisodes = showmaxApi.getAssetWithFilters(season.id, SEASON_FIELDS).blockingGet()

        // Null episodes give an empty row, and episodes are ordered by number with null numbers
        // first.
        val rows = seasonWithEpisodes.episodes
            ?.sortedWith(SeasonComparator())
            ?.map { RowItem(it.id, assetType = it.type) }
            .orEmpty()
        return AssetsRow(
            type = AssetsRow.AssetsRowType.ASSET_DETAIL_SEASON,
            seasonNumber = season.number,
            assets = rows,
            noOverlay = null
        )
    }

    fun onSeasonCellClicked(
        activity: Activity,
        asset: AssetNetwork,
        cellType: AssetsRow.AssetsRowType,
        index: Int
    ) {
        // disable item if it's coming soon
        if (!asset.comingSoon.isNullOrBlank()) {
            return
        }

        // Season cells play the episode directly, while recommendation cells open another detail
        // screen instead of playing.
        when (cellType) {
            AssetsRow.AssetsRowType.ASSET_DETAIL_SEASON -> {
                startPlayback.startPlayback(activity, asset)
                analytics.logPlayEpisode(asset.id)
            }

            AssetsRow.AssetsRowType.ASSET_DETAIL_RECOMMENDATIONS -> {
                AssetDetailLeanbackActivity.start(activity, asset.id)
                // Logs the clicked position and the asset this screen was opened for, alongside
                // the clicked id.
                analytics.logRecommendationClicked(asset.id, index, assetId)
            }

            AssetsRow.AssetsRowType.NORMAL,
            AssetsRow.AssetsRowType.CONTINUE_WATCHING,
            AssetsRow.AssetsRowType.GENRE_ROWS_CATEGORY -> {
                startPlayback.startPlayback(activity, asset)
            }

            AssetsRow.AssetsRowType.NETWORKS -> {
                // openResource needs a ComponentActivity; any other activity type is only logged,
                // and nothing opens.
                if (activity is ComponentActivity) {
                    deepLinkViewModel.openResource(activity, asset.link)
                } else {
                    LOG.error("Unsupported parent activity $activity")
                }
            }

            else -> {}
        }
    }

    fun resumePlayback(activity: Activity) {
        currentAsset?.let {
            // Uses the loaded asset, not a clicked one, and does nothing when no asset has loaded
            // yet.
            startPlayback.startPlaybackWithOptions(activity, it, true)
            analytics.logPlayTrailer()
        }
    }

    fun trackPlaybackToggle(isChecked: Boolean) {
        // true logs an add to the watchlist, and false logs a removal.
        if (isChecked) {
            analytics.logAddToWatchlist()
        } else {
            analytics.logRemoveFromWatchlist()
        }
    }

    fun playAsset(activity: Activity, assetToPlay: AssetNetwork) {
        // The series check uses the screen's asset rather than assetToPlay; when currentAsset is
        // null this is false, so a plain play is logged.
        val isEpisodePlayback = currentAsset?.type == AssetType.TV_SERIES
        startPlayback.startPlayback(activity, assetToPlay)
        if (isEpisodePlayback) {
            analytics.logBillboardPlayNextEpisode(assetToPlay.id)
        } else {
            analytics.logPlay()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests so no callback reaches the view afterwards, while
        // leaving the container reusable.
        disposables.clear()
        currentAsset = null
    }

    companion object {
        private val LOG = AppLogger("AssetDetailLeanbackViewModel")
        /**
         * Only these fields are requested for each season fetch in buildSeasonCell.
         */
        private val SEASON_FIELDS = listOf("id", "number", "episodes")
    }

    private class SeasonComparator : Comparator<AssetNetwork> {
        /**
         * compareValues orders a null number before any non-null number.
         */
        override fun compare(first: AssetNetwork?, second: AssetNetwork?) = compareValues(first?.number, second?.number)
    }
}
