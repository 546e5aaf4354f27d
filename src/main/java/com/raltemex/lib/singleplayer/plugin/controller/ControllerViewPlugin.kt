package com.raltemex.lib.singleplayer.plugin.controller

import android.content.Context
import android.media.AudioManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.SinglePlayerApi
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.analytics.VolumeChangedData
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.singleplayer.util.EpisodeLabels
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Automagically configures attached player controller and completes tasks
 * that involve both the controller and the player.
 *
 * Responsible for
 *
 *  - update of titles
 *  - player seek controls interaction
 *  - update of duration and elapsed play time
 *  - current volume level
 *  - skip intro prompt
 *
 * @property appSchedulers application-level rx schedulers
 */
class ControllerViewPlugin(private val context: Context,
                           private val skipIntroAnalyticsFactory: SkipIntroAnalytics.Factory,
                           private val abTestsProvider: AbTestsProvider,
                           private val appSchedulers: AppSchedulers)
    : ViewPlaybackPlugin<ControllerView, ControllerViewModel>() {

    /**
     * Expiry of the current video, used to decide whether a live event has ended. Replaced on each
     * bindPlayback and by setValidTo.
     */
    private var validTo: Date? = null

    private val disposables = CompositeDisposable()
    /**
     * Every bind subscribes to this, sampled to at most one volume event per 300 ms and delivered
     * on the UI scheduler to the view model. The subscription is cleared in detachViewModel.
     */
    private val volumeChangedProcessor = PublishProcessor.create<VolumeChangedData>()

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // initialize audio source to -1 because all audio sources are >= 0
    private var lastVolumeSource = -1L
    // initialize it to some unreachable volume
    private var lastVolume = -1f

    /**
     * Created again in bindPlayback for each asset, so the prompt state of one video never carries
     * over to the next.
     */
    private var skipIntroAnalytics: SkipIntroAnalytics? = null

    /**
     * Dismiss prompt UI state and inform the controller.
     */
    fun dismissSkipIntro() {
        skipIntroAnalytics?.onDismissed()
        viewModel?.close()
    }

    /**
     * Current playback time in milliseconds.
     */
    var playbackPosition = 0L
        private set

    // live-related variables are only meaningful when dealing with a live feed

    /** Current difference in milliseconds to the live stream edge. */
    private var liveOffsetMs = 0L

    /**
     * Whether the next [updateLiveEdgeState] call should seek to the live edge when the stream
     * is further than [liveEdgeToleranceMillis] behind it. Reset in [bindPlayback].
     */
    private var liveEdgeCheckPending = true

    companion object {
        /**
         * How close to the live stream edge the player has to be to consider it locked to the live edge.
         */
        val liveEdgeToleranceMillis = TimeUnit.SECONDS.toMillis(8)

        private val LOG = AppLogger("ControllerViewPlugin")
    }

    /**
     * Updates the shown duration and position of a live event and, once after [bindPlayback],
     * seeks to the live edge if the player is more than [liveEdgeToleranceMillis] behind it.
     */
    private fun updateLiveEdgeState() {
        // Only live events take part. For other assets the position is set in onPlayerReady.
        if (currentPlayback.video.usage == "event") {
            val (windowStartPosition, liveEdgePosition) = player.getSeekWindow()
            // If the user has sought back, leave them to it.
            var targetPlaybackPosition = player.getCurrentPosition()
            // Check if playback is close enough to the live edge.
            if (liveOffsetMs <= 0L) {
                // For example, a window start of 60000 and a position of 55000 give 5000. That is
                // within the 8000 tolerance, so the view snaps to the window start.
                val offsetMs = windowStartPosition - targetPlaybackPosition
                when {
                    // This range is the same as offsetMs <= liveEdgeToleranceMillis.
                    offsetMs in Long.MIN_VALUE..liveEdgeToleranceMillis -> {
                        // Close enough.
                        targetPlaybackPosition = windowStartPosition
                    }
                    // Outside the tolerance, the player seeks to live only on the first call after
                    // bindPlayback. Later calls leave the position alone.
                    liveEdgeCheckPending -> {
                        LOG.warn("the live stream is not at live edge")
                        player.seekToLive()
                    }
                }
            }
            // Cleared even when the live offset skipped the check, so a seek back never triggers a
            // later jump to live.
            liveEdgeCheckPending = false
            view?.showDurationTime(windowStartPosition, liveEdgePosition)
            view?.seekTo2(targetPlaybackPosition)
        }
    }

    /**
     * Handle volume changes
     */
    fun onVolumeChanged(volumeChangedData: VolumeChangedData) {
        volumeChangedProcessor.onNext(volumeChangedData)
    }

    override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        super.bindPlayback(player, currentPlayback)
        validTo = currentPlayback.video.validTo
        playbackPosition = 0
        liveOffsetMs = 0
        liveEdgeCheckPending = true

        // Each new playback starts its prompt analytics from scratch, with no prompt shown and
        // nothing dismissed.
        skipIntroAnalytics = skipIntroAnalyticsFactory.create(currentPlayback.video.assetId)

        val assetName = currentPlayback.video.title
        val assetSubtitle = currentPlayback.video.subtitle.orEmpty()
        val assetType = currentPlayback.video.assetType
        val titleStr = when (assetType) {
            AssetType.EPISODE -> EpisodeLabels.formatEpisodeTitle(
                    context, currentPlayback.video.title, currentPlayback.video.season, currentPlayback.video.episode
            )
            else -> currentPlayback.video.title
        }
        val isEvent = currentPlayback.video.usage == "event"
        val isEventChannel = isEvent && currentPlayback.video.assetType == AssetType.CHANNEL
        val eventLogo = currentPlayback.video.eventLogo
        val relatedItems = currentPlayback.video.lineups
        // A null list counts as empty. Related items only matter for events.
        val hasRelatedItems = relatedItems?.isEmpty() == false && isEvent
        view?.reset()
        view?.showAssetInfo(isEvent, assetName, assetSubtitle, titleStr, eventLogo)
        view?.showAssetTitles(assetSubtitle, titleStr)
        view?.showSkipIntro(
            isEvent,
            isEventChannel,
            eventLogo,
            show = hasRelatedItems && !abTestsProvider.isReleasePlayerEnabled,
        )
    }

    override fun detachViewModel() {
        super.detachViewModel()
        // Drops the volume subscription made in bind, so a later bind does not deliver each event
        // twice.
        disposables.clear()
    }

    /**
     * @param volumeDelta change to volume in percent points.
     * @param volumeSource identifies a type of source of volume change (from e.g. MotionEvent.getDeviceId())
     */
    fun adjustVolume(volumeDelta: Float, volumeSource: Long) {
        // NaN would pass through coerceIn and reach roundToInt, which throws on NaN.
        if (volumeDelta.isNaN()) {
            // garbage in
            return
        }
        // The fractional percent is kept in lastVolume, so small deltas from one source add up
        // instead of being lost to whole stream steps.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // if we receive events from a different source, lastVolume is invalidated (user set volume in between)
        val lastActualVolume = if (volumeSource != lastVolumeSource) {
            // Reads the real stream level, e.g. level 6 of 15 gives 40%.
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / maxVolume
        } else {
            lastVolume
        }
        lastVolumeSource = volumeSource
        // With the example above, a delta of 5 gives 45%, which is then clamped to [0, 100].
        val newVolumePercent = (lastActualVolume + volumeDelta).coerceIn(0f, 100f)
        // 15 * 45 / 100 = 6.75, which roundToInt sets as stream level 7.
        val newVolume = maxVolume * newVolumePercent / 100
        // If the platform rejects the change, the percent is still stored and shown in the view.
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume.roundToInt(), 0)
        } catch (e: SecurityException) {
            LOG.warnWithThrowable("Unable to set volume", e)
        }
        lastVolume = newVolumePercent
        view?.setVolume(newVolumePercent)
    }

    /**
     * @param volumePercent from 0 to 100
     */
    fun setVolumePercent(volumePercent: Float) {
        if (volumePercent.isNaN()) {
            // garbage in
            return
        }
        // Makes the next adjustVolume call from any source other than -1 read the stream level
        // again.
        lastVolumeSource = -1L
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val newVolumePercent = volumePercent.coerceIn(0f, 100f)
        val newVolume = maxVolume * newVolumePercent / 100
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume.roundToInt(), 0)
        } catch (e: SecurityException) {
            LOG.warnWithThrowable("Unable to set volume", e)
        }
        lastVolume = newVolumePercent
    }

    fun setValidTo(validTo: Date) {
        this.validTo = validTo
    }

    /** Shows the prompt about the playback being behind the live edge. */
    fun resetPlayerUi() {
        view?.showLiveBehindPrompt()
    }

    override fun bind(player: PlayerController, playbackType: PlaybackMode, viewModel: ControllerViewModel) {
        super.bind(player, playbackType, viewModel)

        /**
         * Update the controller with view-specific stuff.
         */
        val listener = this
        with(player.listeners) {
            addTrackListener(object : PlayerController.TrackListener {
                override fun onTracksChanged() {
                    listener.view?.setPlayerState(SinglePlayerApi.PlaybackState.PLAYING)
                    updateLiveEdgeState()
                }

                override fun onSubtitlesChanged() {
                    listener.view?.setPlayerState(SinglePlayerApi.PlaybackState.PAUSED)
                }

                override fun onSubtitleOverrideChanged() {
                    listener.view?.setPlayerState(SinglePlayerApi.PlaybackState.STOPPED)
                    listener.view?.setPlaybackReady(false)
                }
            })

            addPlayerListener(object : PlayerController.PlayerListener {
                override fun onPlayerReady(player: PlayerController) {
                    // Non-event playback seeks the view to this position, and the credits check
                    // below uses it.
                    playbackPosition = player.getCurrentPosition()

                    val localView = listener.view ?: return
                    if (listener.currentPlayback.video.usage != "event") {
                        // primitive resume
                        localView.seekTo2(playbackPosition)
                    }

                    // Credits possibly allow to skip part of movie
                    val openingCreditsStart = listener.currentPlayback.video.creditsTiming?.openingCreditsStart?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                    // Credits timing is in seconds, e.g. 90 becomes 90000 ms. Both bounds must be
                    // present.
                    val openingCreditsEnd = listener.currentPlayback.video.creditsTiming?.openingCreditsEnd?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                    if (openingCreditsStart != null && openingCreditsEnd != null) {
                        // Both ends are inclusive.
                        val isCreditsShowing = openingCreditsStart <= playbackPosition && playbackPosition <= openingCreditsEnd
                        localView.setCreditsVisible(isCreditsShowing)
                        // Analytics fire only when visibility changes, so calling this on every
                        // ready callback is harmless.
                        skipIntroAnalytics?.setPromptVisible(isCreditsShowing)
                    }

                    // live stream ends
                    // there's a rare case where viewers are behind the live edge and the event has already ended
                    // liveOffset is how behind the player is, we'll use current wall clock time to adjust
                    if (listener.currentPlayback.video.usage == "event" &&
                            listener.currentPlayback.video.assetType == AssetType.EVENT) {
                        // The wall-clock time of the frame being played. For example, 30000 ms
                        // behind at 20:00:00 means 19:59:30.
                        val liveTime = Date(ShowmaxDate.now - liveOffsetMs)
                        if (liveTime.after(listener.validTo)) {
                            if (player.isPlaying) {
                                player.pause()
                            }
                            // Logged only once the player is paused and actually behind the live
                            // edge.
                            if (!player.isPlaying && liveOffsetMs > 0) {
                                LOG.warn("T101977 live event finished while the user was $liveOffsetMs ms behind")
                            }
                            localView.setEndOfVideoState(SinglePlayerApi.FeedEvent.FEED_ENDED)
                        }
                    }
                }
            })

            addPlayStateListener(object : PlayerController.PlayStateListener {
                override fun onPlayingChanged(isPlaying: Boolean) {
                    listener.view?.setPaused2(!isPlaying)
                    updateLiveEdgeState()
                }

                override fun onBufferingChanged(isBuffering: Boolean) {
                    listener.view?.setPaused2(true)
                }
            })

            addErrorListener(object : PlayerController.ErrorListener {
                override fun onPlaybackError(playbackException: PlaybackException) {
                    listener.view?.setPlaybackReady(false)
                }
            })

            addPrepareListener(object : PlayerController.PrepareListener {
                override fun onPrepared() {
                    listener.view?.showPlaybackStarted()
                    listener.view?.setPlaybackReady(true)
                    // Events show their seek window. Other assets show their full duration with
                    // position 0.
                    if (listener.currentPlayback.video.usage == "event") {
                        updateLiveEdgeState()
                    } else {
                        listener.view?.showDurationTime(player.getDurationMs(), 0L)
                    }
                }
            })

            addSeekListener(object : PlayerController.SeekListener {
                override fun onSeek(oldPositionMs: Long, newPositionMs: Long, fromUser: Boolean) {
                    // TIME_UNSET means a seek to the live edge, which resets the offset to 0 so
                    // updateLiveEdgeState snaps again. Any other seek stores how far behind the
                    // end the player is, e.g. a duration of 3600000 and a seek to 3540000 give
                    // 60000. A positive offset stops updateLiveEdgeState from moving the view.
                    if (listener.currentPlayback.video.usage == "event") {
                        // this may return TIME_UNSET, a long of constant value -9223372036854775807
                        if (newPositionMs == C.TIME_UNSET) {
                            // seeking to live edge
                            val (windowStartPosition, liveEdgePosition) = player.getSeekWindow()
                            listener.view?.showDurationTime(windowStartPosition, liveEdgePosition)
                            listener.view?.seekTo2(windowStartPosition)
                            // it's probably not correct to update the difference here, but safer for displaying the played video state
                            liveOffsetMs = 0
                        } else {
                            // seeking within buffered window
                            liveOffsetMs = player.getDurationMs() - newPositionMs
                        }
                    }
                }
            })
        }
        // Subscribe to the volume change flow
        volumeChangedProcessor
            .sample(300, TimeUnit.MILLISECONDS)
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { viewModel.onVolumeChanged(it) },
                { LOG.errorWithThrowable("Volume change event issue", it) }
            ).addTo(disposables)
    }
}
