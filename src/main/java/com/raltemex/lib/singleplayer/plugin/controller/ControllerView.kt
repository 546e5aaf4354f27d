package com.raltemex.lib.singleplayer.plugin.controller

import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.singleplayer.SinglePlayerApi
import com.raltemex.lib.viewmodel.ViewContract

/**
 * View contract of the player controller.
 */
interface ControllerView : ViewContract {

    fun showTitle(title: String)

    fun setPlayerState(playerState: SinglePlayerApi.PlaybackState)

    /**
     * Sets playback success state for a given video.
     *
     * @param state expected video completion
     */
    fun setEndOfVideoState(state: SinglePlayerApi.FeedEvent)

    fun setPaused2(paused: Boolean)

    /**
     * Sets volume bar to given [volume] level.
     *
     * @param volume in [0,100]
     */
    fun setVolume(volume: Float)

    /**
     * Sets current playback [durationMs] and [positionMs].
     */
    fun showDurationTime(durationMs: Long, positionMs: Long = 0L)

    /**
     * Reset the view to its initial state.
     */
    fun reset()

    /**
     * Shows the [assetName], [assetSubtitle], [title] and the event [logo].
     */
    fun showAssetInfo(isEvent: Boolean, assetName: String, assetSubtitle: String, title: String, logo: EventLogoData?)

    /**
     * The plugin passes show as true only for events with related items while the release player
     * test is off.
     */
    fun showSkipIntro(isEvent: Boolean, isEventChannel: Boolean, logo: EventLogoData?, show: Boolean)

    fun showAssetTitles(subtitle: String, title: String)

    /**
     * Positions are in milliseconds. For live events this is the window start when near the live
     * edge.
     */
    fun seekTo2(position: Long)

    fun showMetadata(name: String, description: String, rating: String, tag: String, premierDate: String)

    fun showPlaybackStarted()

    fun setPlaybackReady(ready: Boolean)

    fun setCreditsVisible(isVisible: Boolean)

    fun showLiveBehindPrompt()
}
