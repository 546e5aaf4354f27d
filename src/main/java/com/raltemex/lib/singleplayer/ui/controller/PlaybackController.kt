/*
 * Declares the commands the controls overlay can send to the player screen. These cover transport
 * (play, pause, seek, scrub, skip intro, skip back), track, audio-language and quality selection,
 * asset and episode changes, the return to live, and lifecycle steps such as retry, replay and
 * release. The overlay holds an implementation and calls through it. MobileControllerView, for
 * instance, uses it for pause and volume, so the screen behind it decides how each command reaches
 * the player.
 */
package com.raltemex.lib.singleplayer.ui.controller

import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import com.raltemex.lib.singleplayer.plugin.analytics.VolumeChangedData
import com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet.VideoQualityActionSheetView

/**
 * What the controls overlay asks of the player screen.
 */
interface PlaybackController {
    fun getVideoQualityOption(): VideoQualityActionSheetView.VideoQuality
    fun getVideoQualityOptions(): List<VideoQualityActionSheetView.VideoQuality>
    fun setVideoQuality(quality: VideoQualityActionSheetView.VideoQuality)
    fun setVolume(newVolume: Float)
    fun addAnalyticsListener(listener: VolumeChangedData)
    fun setSubtitleTrack(velocity: Int?)
    fun skipBackward()
    fun setQualityIndex(velocity: Int?)
    fun getAudioLanguage(): LanguageNetwork?
    fun getAudioLanguages(): List<LanguageNetwork>
    fun getVideoTracks(): List<SubtitleTrack>
    fun getSubtitleLabel(): String
    fun setAudioLanguage(audioTrack: LanguageNetwork)
    fun share()
    fun retry()
    fun prepareNext()
    fun replay()
    fun setAsset(asset: AssetNetwork)
    fun setNextAsset(selectedSeason: AssetNetwork)
    fun setVideoTrack(track: SubtitleTrack)
    fun isPlaying(): Boolean
    fun disableSubtitles()
    fun getAssets(): List<AssetNetwork>
    fun getVideoTrack(): SubtitleTrack?
    fun onNetworkLost()
    fun resetPlaybackRate()
    fun playAsset(selectedSeason: AssetNetwork, selectedEpisode: AssetNetwork, preferredBitrate: Int)
    fun play()
    fun watchNextEpisode()
    fun watchCredits()
    fun skipIntro()
    fun goToLive(forceReload: Boolean)
    fun exitPlayer()
    fun isReady(): Boolean
    fun pause()
    fun scrub(scrollPosition: Float, maxPosition: Long)
    fun releasePlayer()
    fun resetTrackSelection()
    fun seekTo(milliseconds: Long)
}
