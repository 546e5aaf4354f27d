/*
 * Drives the end-of-playback autoplay panel: it picks, plays or offers the next episode,
 * recommendations or other live events. Once per bound playback it fetches candidates near the
 * credits, or right away for event videos. Results are kept in plugin fields. The player's ready
 * callback reads them to build an AutoplayState for the view, and the completion callback reads
 * them to decide what happens at the end. User actions come in through the public methods.
 * bindPlayback and detachViewModel both clear all state, so every new playback starts with no
 * candidate, no countdown and no pending fetch.
 */
package com.raltemex.lib.singleplayer.plugin.autoplay

import android.os.Handler
import android.os.Looper
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.PlaybackService
import com.raltemex.lib.singleplayer.SinglePlayerRepository
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlayNextPlugin(
    private val assetManager: SinglePlayerRepository,
    private val schedulers: AppSchedulers,
    private val nextEpisodeAnalyticsFactory: ContinuousPlayTracker.ContinuousPlayTrackerFactory,
    private val recommendationsAnalyticsFactory: RecommendationsTracker.RecommendationsTrackerFactory,
    private val settingsHelper: SettingsHelper,
    private val userSessionStore: UserSessionStore,
    private val playerManager: PlaybackService,
) : ViewPlaybackPlugin<AutoplayListener, AutoplayView>() {

    private var listener: ContinuousPlayTracker? = null
    private var recommendationsView: RecommendationsTracker? = null
    /**
     * Next episode to autoplay. It is set only when updatePlaybackInfo succeeds, and
     * clearCurrentAsset nulls it before loading it, so it is consumed at most once.
     */
    private var currentAsset: VideoDetails? = null
    private var recommendations: List<AssetNetwork>? = null
    private var disposable: Disposable? = null
    private var released = false
    private var skipRequested = false
    private var countdownShown = false
    /**
     * Kept with System.nanoTime, a monotonic clock that is only compared by difference against the
     * nanosecond windows in the companion object.
     */
    private var lastInteractionTime = System.nanoTime()
    /**
     * Player position in ms at which the countdown first became active. It is -1 whenever no
     * countdown is running.
     */
    private var autoplayStartMillis = -1L

    /**
     * Starts at most one of three fetches, chosen by usage, asset type and playback mode, and
     * stores its subscription in disposable. If no branch applies, disposable stays null, so the
     * ready callback calls this again on its next run.
     */
    private fun requestNextEpisodes() {

        val shouldPlayNext = settingsHelper.continuousPlay
        val isMainVideo = currentPlayback.video.usage == "main"
        val isEventUsage = currentPlayback.video.usage == "event"
        val isOnDemand = currentPlayback.playback.type == PlaybackMode.STREAMING
        val videoType = currentPlayback.video.assetType

        // Only an episode is remapped, to TV_SERIES, so the lookup runs against its series. Every
        // other type, including event and channel, passes through unchanged.
        val assetType = when {
            videoType == AssetType.EPISODE -> {
                AssetType.TV_SERIES
            }
            videoType == AssetType.EVENT && isEventUsage -> AssetType.EVENT
            videoType == AssetType.CHANNEL && isEventUsage -> AssetType.CHANNEL
            else -> videoType
        }

        // On success it stores the list and drops the next-episode tracker, so only the
        // recommendations tracker reports for this playback.
        val recommendationsObservable = assetManager
            .getAssetsByType(currentPlayback.video.assetId, assetType)
            .observeOn(schedulers.ui3())
            .doOnSuccess { assets ->
                recommendations = assets
                listener = null
                recommendationsView = recommendationsAnalyticsFactory.create(currentPlayback.video.id, isEventUsage)
            }
        // On success the next episode wins and the recommendations tracker is dropped. On failure,
        // on-demand playback falls back to recommendations, while live playback completes with
        // Unit and nothing is offered.
        val nextEpisodeObservable = assetManager
            .updatePlaybackInfo(currentPlayback.video, currentPlayback.playback.type)
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .doOnSuccess { asset ->
                currentAsset = asset
                recommendationsView = null
                listener = nextEpisodeAnalyticsFactory.create(currentPlayback.video.id, isEventUsage)
            }
            .map { }
            .onErrorResumeNext {
                if (isOnDemand) recommendationsObservable.map { } else Single.just(Unit)
            }

        // Continuous play applies only to main episode videos. Errors reach this handler only when
        // the fallback recommendations fetch also fails.
        if (shouldPlayNext && videoType == AssetType.EPISODE && isMainVideo) {
            //Get next episode, falling back to recommendations
            disposable = nextEpisodeObservable
                .subscribeOn(schedulers.bg3())
                .observeOn(schedulers.ui3())
                .subscribe(
                    { },
                    {
                        log.errorWithThrowable("Failed to fetch next episode or recommendations.", it)
                    })
        } else if (isMainVideo && isOnDemand && videoType == AssetType.MOVIE) {
            //Get recommendations
            disposable = recommendationsObservable
                .subscribeOn(schedulers.bg3())
                .subscribe(
                    { },
                    {
                        log.errorWithThrowable("Failed to fetch recommendations.", it)
                    })
        } else if (isEventUsage && isOnDemand) {
            // For event videos the fetched list is pushed to the view at once without filtering.
            // An empty list clears the panel. Later ready callbacks apply the ended-event filter.
            disposable = recommendationsObservable
                .subscribeOn(schedulers.bg3())
                .observeOn(schedulers.ui3())
                .subscribe(
                    { assets ->
                        if (assets.isNotEmpty()) {
                            view?.onStateChanged(AutoplayState.LiveEvents(assets))
                        } else {
                            view?.onStateChanged(null)
                        }
                    },
                    {
                        log.errorWithThrowable("Failed to fetch live recommendations.", it)
                    })
        }
    }

    /**
     * countdownShown is shared with setRecommendationsVisible. The tracker's start is told whether
     * either panel was already shown during this playback.
     */
    fun setCountdownVisible(visible: Boolean) {
        if (visible) {
            listener?.start(countdownShown)
            countdownShown = true
        } else {
            listener?.reset()
        }
    }

    override fun detachViewModel() {
        super.detachViewModel()
        resetState()
    }

    override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        super.bindPlayback(player, currentPlayback)
        resetState()
    }

    /**
     * Called on track finished
     */
    fun onPlaybackCompleted() {
        // Autoplay at completion needs a user interaction within the last two hours. An idle
        // viewer gets a wait prompt instead of the next episode.
        val withinInteractionWindow = System.nanoTime() - lastInteractionTime < INTERACTION_WINDOW_NANOS
        if (currentAsset != null && withinInteractionWindow) {
            listener?.onTimeout()
            clearCurrentAsset()
        } else if (currentAsset != null && !withinInteractionWindow ||
            recommendations != null && recommendations!!.isNotEmpty()
        ) {
            listener?.onWaitForUser()
        } else {
            viewModel?.hide()
        }
    }

    /**
     * The completion listener hands off to onPlaybackCompleted. The player listener recomputes the
     * autoplay state from the player's duration and position each time it fires.
     */
    override fun bind(player: PlayerController, playbackType: PlaybackMode, viewModel: AutoplayView) {
        super.bind(player, playbackType, viewModel)
        player.listeners.addCompletionListener(object : PlayerController.CompletionListener {
            override fun onCompletion() {
                onPlaybackCompleted()
            }
        })
        player.listeners.addPlayerListener(object : PlayerController.PlayerListener {
            override fun onPlayerReady(mediaPlayer: PlayerController) {
                var nextEpisodeUi: AutoplayState?
                val duration = mediaPlayer.getDurationMs()
                val position = mediaPlayer.getCurrentPosition()
                val creditsTiming = currentPlayback.video.creditsTiming
                val closingCreditsStart = creditsTiming?.closingCreditsStart
                var creditsStart: Long
                // Credits start is the closing-credits offset converted from seconds to ms, or
                // seven seconds before the end when there is no credits timing.
                creditsStart = if (closingCreditsStart != null) {
                    TimeUnit.SECONDS.toMillis(closingCreditsStart.toLong())
                } else {
                    duration - WAIT_FOR_NEXT_EPISODE
                }
                val timeToEnd = duration - position
                // The fetch begins once the position is within 30 s of the credits start. For
                // example, with credits at 1,500,000 ms it begins at 1,470,000 ms. Event videos
                // fetch right away.
                val belowTimeThreshold = creditsStart - position <= WAIT_FOR_RECOMMENDATIONS
                val isEventUsage = currentPlayback.video.usage == "event"
                if (disposable == null && (isEventUsage || belowTimeThreshold)) {
                    requestNextEpisodes()
                }
                val reachedEnd = creditsStart < position
                val withinInteractionWindow = System.nanoTime() - lastInteractionTime < INTERACTION_WINDOW_NANOS
                // The countdown runs only for a fetched next episode past the credits, before the
                // end, with a recently active user, and after no stopAutoplay or skip request.
                val hasAutoplayTime = currentAsset != null && reachedEnd && !released && !skipRequested && withinInteractionWindow && timeToEnd > 0
                var remainingAutoplayTime: Long? = null
                if (hasAutoplayTime) {
                    if (autoplayStartMillis == -1L) {
                        autoplayStartMillis = position
                    }
                    //Time left when the countdown started
                    val elapsed = duration - autoplayStartMillis
                    if (elapsed >= TWO_SECONDS) {
                        remainingAutoplayTime = TWO_SECONDS - (elapsed - timeToEnd)
                    } else {
                        remainingAutoplayTime = timeToEnd
                    }
                } else {
                    autoplayStartMillis = -1L
                }
                // When the countdown runs out, the next episode is started on the main looper and
                // the view is not updated for this run. Resetting the start first lets a later
                // countdown begin fresh.
                if (remainingAutoplayTime != null && remainingAutoplayTime < 1) {
                    autoplayStartMillis = -1L
                    Handler(Looper.getMainLooper()).post(Runnable {
                        listener?.onTimeout()
                        clearCurrentAsset()
                    })
                    return
                } else if (currentAsset != null && reachedEnd && withinInteractionWindow) {
                    nextEpisodeUi = AutoplayState.Autoplay(currentAsset!!, remainingAutoplayTime)
                } else if (currentAsset != null && reachedEnd && !withinInteractionWindow) {
                    // The idle user gets the next-episode panel with no countdown, so nothing
                    // plays on its own.
                    nextEpisodeUi = AutoplayState.Autoplay(currentAsset!!)
                } else if (recommendations != null && !recommendations!!.isEmpty() && reachedEnd && !isEventUsage) {
                    nextEpisodeUi = AutoplayState.Recommendations(recommendations!!)
                } else if (recommendations != null && !recommendations!!.isEmpty() && isEventUsage) {
                    val nextLiveEvents = ArrayList<AssetNetwork>()
                    //Filter out events which are over and current currentPlayback
                    for (event in recommendations!!) {
                        // Drops EVENT entries whose end time is not after now, with a missing end
                        // counted as already ended, and drops the entry whose id equals the
                        // current video's id.
                        if (!((event.endAt?.time ?: 0L) <= ShowmaxDate.now && event.type == AssetType.EVENT) && event.id != currentPlayback.video.id) {
                            nextLiveEvents.add(event)
                        }
                    }
                    if (!nextLiveEvents.isEmpty()) {
                        nextEpisodeUi = AutoplayState.LiveEvents(nextLiveEvents)
                    } else {
                        nextEpisodeUi = null
                    }
                } else {
                    nextEpisodeUi = null


                }
                view?.onStateChanged(nextEpisodeUi)
            }
        })
    }

    fun onRecommendationSelected(asset: AssetNetwork) {
        // Index in the fetched list, -1 if the asset is not in it, or null if nothing was fetched.
        val recommendationPosition = recommendations?.indexOf(asset)
        var assetRow = when(asset.type) {
            AssetType.MOVIE, AssetType.TV_SERIES -> "recommendations"
            AssetType.EVENT -> "other_live"
            else -> null
        }
        recommendationsView?.sendRecommendationClick(asset.id, recommendationPosition, currentPlayback.video.id, assetRow)
        // Channels always open their event video. Other assets prefer main, then event, then
        // trailer, and default to main. The current video's language and playback mode are carried
        // over.
        val usage = when (asset.type) {
            AssetType.CHANNEL -> "event"
            else -> {
                when {
                asset.findVideoByUsage("main") != null -> "main"
                asset.findVideoByUsage("event") != null -> "event"
                asset.hasTrailerVideo() && asset.findVideoByUsage("trailer") != null -> "trailer"
                else -> "main"
            }
                }
        }

        viewModel?.loadVideo2(
            asset.id,
            videoUsage = usage,
            playbackType = currentPlayback.playback.type,
            language = currentPlayback.video.lang.iso6393,
        )
    }

    fun setRecommendationsVisible(visible: Boolean) {
        if (visible) {
            // Reports the number of recommendations, or 0 when none were fetched.
            recommendationsView?.start(if (recommendations == null) 0 else recommendations!!.size, countdownShown)
            countdownShown = true
        } else {
            recommendationsView?.reset()
        }
    }

    fun markSkipRequested() {
        skipRequested = true
    }

    fun onUserActivity() {
        val isEventUsage = currentPlayback.video.usage == "event"
        // Refreshes event recommendations only when the previous interaction was at least 30 s
        // ago, so a burst of activity triggers at most one refresh.
        if (isEventUsage && System.nanoTime() - lastInteractionTime >= ACTIVE_INTERACTION_WINDOW_NANOS) {
            //Get most up to date events
            requestNextEpisodes()
        }
        lastInteractionTime = System.nanoTime()
    }

    /**
     * Setting released keeps the countdown from starting again for this playback, until the next
     * resetState. Playback is resumed only if paused and a player is loaded.
     */
    fun stopAutoplay() {
        recommendationsView?.onDismiss()
        listener?.onDismiss()
        released = true
        if (!player.isPlaying) {
            //Check if player is loaded before playback is resumed.
            if (player.hasPlayer()) {
                player.play()
            } else {
                log.error("T74409 player is not loaded")
            }
        }
    }

    /**
     * The user chose the offered next episode. The click is reported before the asset is consumed.
     */
    fun onCurrentAssetRequested() {
        val videoId = currentAsset?.id
        if (videoId != null) {
            listener?.onRecommendationClick(videoId, currentPlayback.video.id)
            clearCurrentAsset()
        }
    }

    /**
     * The id and language are read before currentAsset is nulled. Nulling it first makes any
     * repeated call, from completion or timeout, return early. The next episode loads its main
     * video from position 0.
     */
    fun clearCurrentAsset() {
        if (currentAsset == null) {
            return
        }
        val assetId = currentAsset!!.assetId
        val language = currentAsset!!.lang.iso6393
        currentAsset = null
        playerManager.release()
        viewModel?.loadVideo2(
            assetId,
            videoUsage = "main",
            playbackType = currentPlayback.playback.type,
            language = language,
            startPosition = 0L
        )
    }

    /**
     * Disposing first keeps a fetch still in flight from writing results for the previous playback
     * into the fields that are cleared here.
     */
    private fun resetState() {
        disposable?.dispose()
        disposable = null
        currentAsset = null
        recommendations = null
        recommendationsView = null
        listener = null
        autoplayStartMillis = -1L
        released = false
        skipRequested = false
        countdownShown = false
    }

    companion object {
        private val INTERACTION_WINDOW_NANOS = TimeUnit.HOURS.toNanos(2)
        private val WAIT_FOR_NEXT_EPISODE = TimeUnit.SECONDS.toMillis(7)

        /**
         * Time before credits when next episode or recommendations are fetched
         */
        private val WAIT_FOR_RECOMMENDATIONS = TimeUnit.SECONDS.toMillis(30)

        /**
         * Time after interaction with user that we consider active user and when we refresh Live events.
         */
        private val ACTIVE_INTERACTION_WINDOW_NANOS = TimeUnit.SECONDS.toNanos(30)
        private val TWO_SECONDS = TimeUnit.SECONDS.toMillis(7)
        private val log = AppLogger("PlayNextPlugin")
    }
}
