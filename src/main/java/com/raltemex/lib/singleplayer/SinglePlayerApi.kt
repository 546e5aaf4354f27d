/*
 * Defines the one object a player screen implements. Because it extends the controller, autoplay,
 * error, network, analytics, user, episode and thumbnail interfaces, that same object can be
 * handed to each of those plugins. Its own methods let player code drive playback, loading and
 * error screens, progress, titles, warnings and dialogs. Questions that need an answer later come
 * back as RxJava Single values.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsListener2
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayListener
import com.raltemex.lib.singleplayer.plugin.controller.ControllerView
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesView
import com.raltemex.lib.singleplayer.plugin.error.ErrorView
import com.raltemex.lib.singleplayer.plugin.network.NetworkPluginListener
import com.raltemex.lib.singleplayer.plugin.seekingThumbnails.ThumbnailsPluginListener
import com.raltemex.lib.singleplayer.plugin.user.UserChangeHandler
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState
import io.reactivex.rxjava3.core.Single

/**
 * Player facade that combines the plugin callback interfaces.
 */
interface SinglePlayerApi :
    ControllerView,
    AutoplayListener,
    ErrorView,
    NetworkPluginListener,
    AnalyticsListener2,
    UserChangeHandler,
    EpisodesView,
    ThumbnailsPluginListener {

    fun play()

    fun attachPlayer(playerController: PlayerController)

    /**
     * Emits one Boolean and then completes, so it does not report later changes in readiness.
     */
    fun observeReady(): Single<Boolean>

    fun closePlayer()
    fun stopPlayback()
    fun finishPlayer()
    fun setControlsVisible(visible: Boolean)
    fun updateAsset(isLive: Boolean, isStartOver: Boolean, eventLogoData: EventLogoData?, isCatchup: Boolean)
    fun showTitle(title: String, subTitle: String?)
    fun updateProgress(position: Long, duration: Long)
    fun showLoadingBackground()
    fun showLoadingScreen(showContentWarning: Boolean, warningText: String?, title: String, countdownText: String?, imageData: EventLogoData?)
    fun hideLoadingScreen()
    fun showNoInternetError()
    fun setConnectionLostVisible(visible: Boolean)
    fun showContentWarning(warning: String)
    fun onPositionChanged(positionInMillis: Long)
    fun setPlaybackState(state: PlaybackState)
    fun setLoading(isBuffering: Boolean)
    fun setBufferingVisible(visible: Boolean)
    /**
     * Resolves asynchronously to the action the player should take for this error. The playback
     * argument is nullable.
     */
    fun handleError(throwable: Throwable, playback: CurrentPlayback?): Single<PlayerErrorResolver.PlayerErrorAction>
    fun refreshQualitySettings()
    fun showPlaybackErrorDialog(isRetryable: Boolean, refreshQuality: Boolean)
    fun isAtLeastResumed(): Boolean
    fun bindNextEpisodeState(autoplayState: AutoplayState?)
    fun showMessage(message: String)
    fun showConsentWarning(title: String?, message: String?, agreeText: String?, declineText: String?, imageUrl: String?)
    fun askForHigherQuality(): Single<Boolean>
    fun setEpgVisible(isVisible: Boolean)

    /**
     * Coarse state passed to setPlaybackState. It has no buffering value, so buffering is reported
     * through setLoading and setBufferingVisible instead.
     */
    enum class PlaybackState {
        PLAYING, PAUSED, STOPPED
    }

    /**
     * Enum whose only value is FEED_ENDED.
     */
    enum class FeedEvent {
        FEED_ENDED
    }
}
