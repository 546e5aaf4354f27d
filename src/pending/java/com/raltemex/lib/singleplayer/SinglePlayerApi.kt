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
     * Readiness is a Boolean delivered through t, not a direct return value.
     */
    fun observeReady(): Single<Boolean>

    /**
     * Coarse playback state with only PLAYING, PAUSED or STOPPED, and no buffering value.
     */
    enum class PlaybackState {
        PLAYING, PAUSED, STOPPED
    }

    /**
     * FEED_ENDED is the only event value.
     */
    enum class FeedEvent {
        FEED_ENDED
    }
}
