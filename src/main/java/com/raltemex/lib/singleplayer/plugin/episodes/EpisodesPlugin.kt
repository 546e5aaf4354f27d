/*
 * Shows or hides the episode picker for the bound playback and logs picker analytics. Each
 * bindPlayback hides the view for leanback devices, offline playback and non-episode assets;
 * otherwise it loads the episode's series off the UI thread, then shows the view, or hides it if
 * loading fails. The loaded series is cached in series and reused when the same series is bound
 * again. detachViewModel clears that cache, and any pending request with it. getSeasons and
 * trackEpisodeDirectPlay read only this cache.
 */
package com.raltemex.lib.singleplayer.plugin.episodes

import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Manages display of episodes when playback is attached.
 */
class EpisodesPlugin(
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val genericAnalyticsHelper: AnalyticsTracker2,
    private val navEventFactory: NavEventFactory,
    private val analytics: EventLogger,
    private val userLeanbackDetector: UserLeanbackDetector,
) : ViewPlaybackPlugin<EpisodesView, ViewMarker>() {

    companion object {
        private val logger = AppLogger("EpisodesPlugin")
    }

    /**
     * Last series loaded by bindPlayback: null until a fetch succeeds and again after
     * detachViewModel. Its id is compared with the playback's series id to skip refetching.
     */
    private var series: AssetNetwork? = null
    /**
     * Holds the in-flight series request so that a later bind or a detach can cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        super.bindPlayback(player, currentPlayback)
        // Cancels an earlier bind's pending fetch so its result cannot set series or visibility
        // for a playback that is no longer bound.
        disposables.clear()

        if (userLeanbackDetector.isLeanback() || currentPlayback.playback.type == PlaybackMode.OFFLINE) {
            view?.setEpisodesVisible(false)
            return
        }

        val playbackType = currentPlayback.video.assetType
        if (playbackType != AssetType.EPISODE) {
            view?.setEpisodesVisible(false)
            return
        }

        // With no series id the method returns without touching visibility, leaving whatever an
        // earlier bind set.
        val seriesId = currentPlayback.video.tvSeriesId ?: return

        // The series is fetched only when it differs from the cached one; the same series keeps
        // its data and shows episodes again.
        if (seriesId == series?.id) {
            view?.setEpisodesVisible(true)
            return
        }
        // Requests only the seasons, number and episodes fields, which getSeasons and
        // trackEpisodeDirectPlay read; the work runs on bg3 and results arrive on ui3.
        showmaxApi.getAssetWithFilters(
            seriesId,
            listOf("seasons", "number", "episodes"),
        )
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = FetchErrorHandler(seriesId, this),
            ) {
                series = it
                view?.setEpisodesVisible(true)
            }
            .addTo(disposables)
    }

    /**
     * Dropping the cache means the next bind always refetches.
     */
    override fun detachViewModel() {
        super.detachViewModel()
        disposables.clear()
        series = null
    }

    fun getPlaybackAssetId() = currentPlayback.video.assetId

    /**
     * Empty until a fetch has succeeded, or when the series has no seasons.
     */
    fun getSeasons(): List<AssetNetwork> {
        return series?.seasons.orEmpty()
    }

    /**
     * Logs a direct-play click from the picker and tags it next, previous or other relative to the
     * playing episode, which is found by id in the cached seasons.
     */
    fun trackEpisodeDirectPlay(
        selectedSeason: AssetNetwork,
        selectedEpisode: AssetNetwork,
        selectedPosition: Int,
    ) {
        val playbackAssetId = getPlaybackAssetId()
        val season = getSeasons().find { season ->
            season.episodes?.any { it.id == playbackAssetId } == true
        }
        val episode = season?.episodes?.firstOrNull { it.id == playbackAssetId }
        // If the playing episode is not found in the cache, both its season and episode numbers
        // fall back to 0.
        val oldSeasonNo = season?.number ?: 0
        val oldEpisodeNo = episode?.number ?: 0
        val isSameSeason = season?.id == selectedSeason.id
        val isNextSeason = oldSeasonNo + 1 == selectedSeason.number
        val isPreviousSeason = oldSeasonNo - 1 == selectedSeason.number
        val isFirstEpisode = season?.episodes?.firstOrNull()?.id == playbackAssetId
        val isLastEpisode = season?.episodes?.lastOrNull()?.id == playbackAssetId
        val isFirstEpisodeSelected = selectedSeason.episodes?.firstOrNull()?.id == selectedEpisode.id
        val isLastEpisodeSelected = selectedSeason.episodes?.lastOrNull()?.id == selectedEpisode.id
        // Example: episode 10 is playing and is the last in season 2. Picking episode 1 of season
        // 3 gives next through the season-crossing rule, and picking episode 9 of season 2 gives
        // previous.
        val selectedOrder = when {
            isSameSeason && selectedEpisode.number == oldEpisodeNo + 1 -> "next"
            isSameSeason && selectedEpisode.number == oldEpisodeNo - 1 -> "previous"
            isNextSeason && isLastEpisode && isFirstEpisodeSelected -> "next"
            isPreviousSeason && isFirstEpisode && isLastEpisodeSelected -> "previous"
            else -> "other"
        }
        // columnPosition is one-based, so picker position 0 is reported as 1, and rowPosition is
        // always 1.
        analytics.log(
            navEventFactory.contentClick(
                screen = "EpisodePicker",
                action = "direct_play",
                assetId = selectedEpisode.id,
                rowPosition = 1,
                columnPosition = selectedPosition + 1,
                slug = "episodes",
                params = mapOf("selected_episode_order" to selectedOrder),
            ),
        )
    }

    fun trackSeasonPickerOpened() {
        genericAnalyticsHelper.trackScreenBehavior("EpisodePicker", "SeasonPicker")
    }

    fun trackEpisodePickerOpened() {
        genericAnalyticsHelper.trackScreenBehavior("Player", "EpisodePicker")
    }

    /**
     * Error callback for the series fetch: logs the series id with the error and hides the
     * episodes view.
     */
    private class FetchErrorHandler(
        private val seriesId: String,
        private val plugin: EpisodesPlugin,
    ) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            logger.errorWithThrowable(message = "Failed to fetch series detail: $seriesId", throwable = throwable)
            plugin.view?.setEpisodesVisible(false)
        }
    }
}
