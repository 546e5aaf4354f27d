/*
 * Controls an asset detail screen. It reads the asset id from the launch arguments, loads the
 * asset and reloads it when the user session changes, then fetches continue-watching state. For TV
 * series it keeps the season and episode-bucket selection and fills in missing seasons or buckets
 * on demand. Every render reads the cached fields, so a view that attaches again shows the same
 * state without a new request. All subscriptions go into one CompositeDisposable, which onCleared
 * disposes.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.app.Activity
import android.os.Bundle
import com.raltemex.app.feature.detail.AssetDetailAnalytics
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.detail.ui.mobile.episodes.LazyLoadEpisodesModel
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucket
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.Season
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class AssetDetailViewModel(
    private val schedulers: AppSchedulers,
    private val loadContinueWatchingModel: ContinueWatchingLoader,
    private val startPlayback: PlaybackStarter,
    private val analyticsFactory: AssetDetailAnalytics.Builder,
    private val errorDialogAnalyticsFactory: FeedbackAnalytics.Factory,
    private val lazyLoadEpisodesModelFactory: LazyLoadEpisodesModel.LazyEpisodesModelFactory,
    private val assetDetailLoader: AssetLoader,
    private val userSessionStore: UserSessionStore
) : ViewBoundViewModel<DetailView>(), ViewMarker {

    /**
     * Built once with a fixed screen name and used only when the asset load fails.
     */
    private val errorAnalytics: FeedbackAnalytics = errorDialogAnalyticsFactory.create(screenName = "AssetDetail")
    private val disposables = CompositeDisposable()

    /**
     * Set in onCreate; loadAsset needs it, so calling loadAsset before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assetId: String
    private lateinit var analytics: AssetDetailAnalytics

    /**
     * Null until the first load emits and again after onCleared; onViewAttached uses null to
     * decide whether to load or only render.
     */
    var asset: AssetNetwork? = null
    private var continueWatchingAsset: ContinueWatching? = null
    private var episodesModel: LazyLoadEpisodesModel? = null
    private var seasons: List<Season>? = null
    private var selectedSeason: Season? = null
    private var selectedEpisodeBucket: EpisodeBucket? = null
    /**
     * An episode the user collapsed through onEpisodeToggled; every season or bucket change and
     * every load result resets it to null.
     */
    private var pendingEpisode: AssetNetwork? = null

    override fun onCreate(args: Bundle?, intent: Bundle?) {
        super.onCreate(args, intent)
        // A missing id fails at once; the other arguments are optional and reach the analytics
        // builder as null when absent.
        assetId = args?.getString("com.raltemex.app.ARG_ASSET_ID") ?: throw IllegalArgumentException("assetId is null")
        val assetTitle = args?.getString("com.raltemex.app.ARG_ASSET_TITLE")
        val assetCategory = args?.getString("com.raltemex.app.ARG_ASSET_CATEGORY")
        val rail = args?.getString("com.raltemex.app.ARG_ASSET_SECTION")
        val assetType = args?.getString("com.raltemex.app.ARG_ASSET_TYPE")
        analytics = analyticsFactory.build(assetId, assetTitle, rail, assetCategory, assetType)
    }

    /**
     * When the view attaches again, an asset that is already loaded is rendered from the cache
     * with no new request.
     */
    override fun onViewAttached(view: DetailView) {
        if (asset == null) {
            loadAsset()
        } else {
            renderAsset()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first cancels in-flight loads, so no callback can write to the fields after
        // they are cleared below.
        disposables.dispose()

        asset = null
        continueWatchingAsset = null
        episodesModel = null
        seasons = null
        selectedSeason = null
        selectedEpisodeBucket = null
        pendingEpisode = null
    }

    fun getLoadedAsset(): AssetNetwork? = asset

    fun loadAsset() {
        view?.hideLoading()
        assetDetailLoader.loadAsset(assetId)
            .observeOn(schedulers.ui3())
            .subscribeOn(schedulers.bg3())
            // Reload the asset whenever the user session changes.
            .repeatWhen {
                // repeatWhen resubscribes only after the source completes. An error ends the whole
                // chain, so later session changes no longer reload anything. distinctUntilChanged
                // skips session values that repeat.
                userSessionStore.onChange()
                    .distinctUntilChanged()
                    .observeOn(schedulers.bg3())
            }
            .subscribeBy(
                onError = { throwable ->
                    errorAnalytics.logErrorMessage(throwable, "Failed to load asset detail: $assetId", assetId)
                    view?.showError(throwable)
                },
                onNext = { asset ->
                    this.asset = asset
                    loadContinueWatching()

                    if (asset.isTvSeries()) {
                        // Every emission, including a reload after a session change, builds a new
                        // episode model and resets the selection to the first season and its first
                        // bucket. For example, a user on season 3 returns to season 1 after a
                        // session change.
                        episodesModel = lazyLoadEpisodesModelFactory.create(asset)
                        seasons = episodesModel?.seasons
                        selectedSeason = seasons?.firstOrNull()
                        selectedEpisodeBucket = selectedSeason?.episodeBuckets?.firstOrNull()
                        pendingEpisode = null

                        if (selectedSeason != null) {
                            // A first season with no buckets yet is fetched; its result renders
                            // through renderEpisodes, while renderAsset below shows the season
                            // still empty.
                            if (!selectedSeason!!.hasEpisodeBuckets()) {
                                loadSeason(selectedSeason!!)
                            }
                        }
                    }

                    renderAsset()
                }
            ).addTo(disposables)
    }

    private fun renderAsset() {
       // The elvis return exits without touching the view when no asset is loaded.
       view?.showAsset(asset ?: return, continueWatchingAsset, seasons, selectedSeason, selectedEpisodeBucket, pendingEpisode)
    }

    private fun renderEpisodes() {
        view?.showSeasons(seasons, selectedSeason, selectedEpisodeBucket, pendingEpisode)
    }

    fun loadContinueWatching() {
        // The local copy keeps the id used in the error log tied to the asset requested, even if a
        // reload replaces the field.
        val asset = asset ?: return
        loadContinueWatchingModel.loadContinueWatching(asset)
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onNext = { continueWatching ->
                    continueWatchingAsset = continueWatching
                    view?.showAssetState(continueWatchingAsset)
                },
                onError = { throwable ->
                    continueWatchingAsset = null
                    view?.showAssetState(null)
                    LOG.errorWithThrowable("Failed to fetch continue watching: " + asset.id, throwable)
                }
            ).addTo(disposables)
    }

    fun trackScreenOpened() {
        analytics.logGoToDownloads()
    }

    fun trackScreenClosed() {
        analytics.logDetailOpened()
    }

    fun trackScreenResumed() {
        analytics.logDetailClosed()
    }

    fun trackShareClicked(assetId: String) {
        analytics.logDownloadFromBillboard(assetId)
    }

    fun trackSeasonChanged(assetId: String) {
        analytics.logDownloadFromWatchNow(assetId)
    }

    fun trackCastClicked(assetId: String) {
        analytics.logPlayFromWatchNow(assetId)
    }

    /**
     * The flag is the new state, so true logs an add and false logs a remove.
     */
    fun trackFavouriteToggled(isFavourite: Boolean) {
        if (isFavourite) {
            analytics.logAddToWatchlist()
        } else {
            analytics.logRemoveFromWatchlist()
        }
    }

    fun trackDownloadClicked(assetId: String) {
        analytics.logPlayEpisode(assetId)
    }

    fun trackWatchlistClicked(assetId: String) {
        analytics.logDownloadFromEpisodes(assetId)
    }

    fun trackRatingClicked(assetId: String) {
        analytics.logPlayFromBeginning(assetId)
    }

    fun trackInfoClicked(assetId: String) {
        analytics.logPlayNextEpisode(assetId)
    }

    fun trackPlaybackStarted() {
        analytics.logPlayTrailer()
    }

    fun restartPlayback(activity: Activity) {
        // Restarting does nothing until an asset has loaded.
        val asset = asset
        if (asset == null) return
        startPlayback.startPlaybackWithOptions(activity, asset, true)
        analytics.logEpisodesOpened()
    }

    fun playAsset(activity: Activity) {
        // This prefers the continue-watching asset over the loaded one. For a series with a saved
        // next episode E, E is played and its id is logged; with no saved state, the series asset
        // itself is played.
        val asset: AssetNetwork? = continueWatchingAsset?.continueWatchingAsset ?: asset
        // Checks the loaded asset's type, not the type of the asset being played.
        val tvSeries = this.asset?.type == AssetType.TV_SERIES
        if (asset != null) {
            startPlayback.startPlayback(activity, asset)
            if (tvSeries) {
                analytics.logBillboardPlayNextEpisode(asset.id)
            } else {
                analytics.logPlay()
            }
        }
    }

    fun trackProgressChanged(assetId: String, position: Int) {
        // Logs the clicked id, its position and this screen's own asset id.
        analytics.logRecommendationClicked(assetId, position, this.assetId)
    }

    fun trackEpisodesShown() {
        analytics.logEpisodesOpened()
    }

    fun onEpisodeToggled(episode: AssetNetwork, newValue: Boolean) {
        // true clears the pending episode; false stores the episode passed in. Either way the
        // episode id is logged.
        if (newValue) {
            pendingEpisode = null
            analytics.logEpisodeAction(episode.id)
        } else {
            pendingEpisode = episode
            analytics.logEpisodeCollapse(episode.id)
        }

        renderEpisodes()
    }

    fun selectSeason(season: Season) {
        selectedSeason = season
        // If the season has no buckets yet, the bucket stays null until loadSeason succeeds.
        selectedEpisodeBucket = season.episodeBuckets?.firstOrNull()
        pendingEpisode = null

        // Rendering before the fetch shows the new selection at once; loadSeason renders again
        // when its result arrives.
        renderEpisodes()

        if (!season.hasEpisodeBuckets()) {
            loadSeason(season)
        }
    }

    private fun loadSeason(season: Season) {
        // Returns when no episode model exists, as happens for an asset that is not a series.
        val requestOp = episodesModel?.loadSeason(season) ?: return
        requestOp.subscribeBy(
            onSuccess = { updatedSeason ->
                selectedSeason = updatedSeason
                selectedEpisodeBucket = updatedSeason.episodeBuckets?.firstOrNull()
                pendingEpisode = null

                renderEpisodes()
                val selectedEpisodeBucket = selectedEpisodeBucket
                if (selectedEpisodeBucket != null) {
                    // After a season loads, its first bucket is fetched if it is empty. One season
                    // change can therefore make two requests in sequence.
                    if (!selectedEpisodeBucket.hasEpisodes()) {
                        loadEpisodes(selectedEpisodeBucket)
                    }
                }
            },
            onError = { throwable ->
                LOG.errorWithThrowable("Failed to load season for $season", throwable)

                selectedSeason = season.copy(error = true)

                selectedEpisodeBucket = null
                pendingEpisode = null

                renderEpisodes()
            }
        ).addTo(disposables)
    }

    fun selectEpisodeBucket(episodeBucket: EpisodeBucket) {
        selectedEpisodeBucket = episodeBucket
        pendingEpisode = null

        renderEpisodes()

        // Buckets that already have episodes are only re-rendered, never fetched again.
        if (!episodeBucket.hasEpisodes()) {
            loadEpisodes(episodeBucket)
        }
    }

    private fun loadEpisodes(episodeBucket: EpisodeBucket) {
        // On error, the bucket is stored as a copy with error set, which the view receives on the
        // next render.
        val requestOp = episodesModel?.loadEpisodes(episodeBucket) ?: return
        requestOp.subscribeBy(
            onSuccess = { updatedEpisodeBucket ->
                selectedEpisodeBucket = updatedEpisodeBucket
                pendingEpisode = null

                renderEpisodes()
            },
            onError = { throwable ->
                LOG.errorWithThrowable("Failed to load episodes for $episodeBucket", throwable)

                selectedEpisodeBucket = episodeBucket.copy(error = true)
                pendingEpisode = null

                renderEpisodes()
            }
        ).addTo(disposables)
    }

    companion object {
        /**
         * Shared by continue-watching, season and episode failures; asset load failures go to
         * errorAnalytics instead.
         */
        private val LOG = AppLogger("AssetDetailViewModel")
    }
}
