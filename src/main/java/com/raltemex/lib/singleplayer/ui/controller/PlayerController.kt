/*
 * Defines the contract between the player screen and its controls overlay, which works in two
 * directions. Methods push player state into the overlay: progress, titles, buffering, asset kind,
 * next-episode state and picture-in-picture. The nullable function properties carry user actions
 * back out to the screen. MobileControllerView calls each of them with ?.invoke, so an unset
 * action makes its control do nothing. setMediaPlayer hands the overlay the PlaybackController it
 * uses for direct commands.
 */
package com.raltemex.lib.singleplayer.ui.controller

import android.view.KeyEvent
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.singleplayer.SinglePlayerApi
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.singleplayer.ui.BandwidthSettingsConfiguration
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector

/**
 * The player controls overlay (TV or phone) as the player screen drives it.
 */
interface PlayerController {
    fun updateProgress(positionMs: Long, durationMs: Long)
    fun showTitle(title: String, subtitle: String?)
    fun handleKeyEvent(event: KeyEvent): Boolean
    fun showControls()
    fun hideControls()
    fun isControlsVisible(): Boolean
    fun isInPipMode(): Boolean
    fun stopPlayback()
    fun onDetached()
    fun seekTo(positionMs: Long)
    fun requestControlsFocus()
    fun bindNextEpisodeState(autoplayState: AutoplayState?)
    fun updateBufferingState()
    fun onVideoEnded()
    fun updateAsset(isLive: Boolean, isEvent: Boolean, logoData: EventLogoData?, isOffline: Boolean)
    fun setLoading(loading: Boolean)
    fun reset()
    fun setEndOfVideoState(state: SinglePlayerApi.FeedEvent)
    var bandwidthSettingsAction: (() -> Unit)?
    fun setBandwidthSettingsVisible(visible: Boolean)
    fun setBandwidthDot(bandwidthSettingsConfiguration: BandwidthSettingsConfiguration)
    fun setIsShareEnabled(isEnabled: Boolean)
    /**
     * In MobileControllerView this must come before setVolume has any effect, and before
     * stopPlayback can pause anything; both skip the player while none is set.
     */
    fun setMediaPlayer(mediaPlayer: PlaybackController)
    fun setVolume(volume: Float)
    fun setPipToggleVisible(isVisible: Boolean)
    fun setPipMode(isInPipMode: Boolean)
    var backAction: (() -> Unit)?
    var onUserInteractionAction: (() -> Unit)?
    var resizeAction: (() -> Boolean)?
    var pinchAction: ((isInPipMode: Boolean, Int) -> Unit)?
    var shareAction: ((playUrl: String) -> Unit)?
    var audioSubtitlesTracksAction: (() -> Unit)?
    var onWatchNextEpisodeAction: (() -> Unit)?
    var onWatchRecommendationAction: ((AssetNetwork) -> Unit)?
    var onWatchCreditsAction: (() -> Unit)?
    var onGoToLiveAction: ((playClicked: Boolean) -> Unit)?
    var pipToggleAction: (() -> Unit)?
    var lineupsAction: (() -> Unit)?
    var togglePlayPauseAction: (() -> Unit)?
    var onSeekOutOfWatchNext: (() -> Unit)?
    var seekAction: ((Long) -> Unit)?
    var onSkipIntroAction: (() -> Unit)?
    fun onTopTouchHolder(enabled: Boolean)
    /**
     * MobileControllerView fires this and onNextEpisodeVisibilityChanged from
     * bindNextEpisodeState, each with whether the matching views were just shown.
     */
    var onRecommendationVisibilityChanged: ((Boolean) -> Unit)?
    var onNextEpisodeVisibilityChanged: ((Boolean) -> Unit)?
    fun setEpisodesController(controller: EpisodesController)
    fun setRecommendationsController(controller: RecommendationsController)
    fun setThumbnailsLoader(loader: BifLoader?)
    fun setLeanbackDetector(leanbackDetector: LeanbackDetector)
}
