/*
 * Holds the state that playback plugins share. bindPlayback stores the player and current
 * playback. bind stores the player, the playback mode and the view model. detachViewModel clears
 * only the view model. Each bind path fills different lateinit fields, so reading currentPlayback
 * after only bind, or playbackType after only bindPlayback, throws
 * UninitializedPropertyAccessException.
 */
package com.raltemex.lib.singleplayer.plugin.lib

import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.viewmodel.ViewMarker

abstract class PlaybackPlugin<ViewModelT : ViewMarker> {

    lateinit var player: PlayerController
    lateinit var currentPlayback: CurrentPlayback
    lateinit var playbackType: PlaybackMode
    /**
     * Set only through bind and reset to null by detachViewModel, so subclasses must handle null
     * after detaching.
     */
    var viewModel: ViewModelT? = null
        private set

    open fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        this.player = player
        this.currentPlayback = currentPlayback
    }

    open fun bind(player: PlayerController, playbackType: PlaybackMode, viewModel: ViewModelT) {
        this.player = player
        this.playbackType = playbackType
        this.viewModel = viewModel
    }

    open fun detachViewModel() {
        viewModel = null
    }
}
