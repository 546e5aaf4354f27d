/*
 * Names the player's state for analytics by combining player.isPlaying with a buffering flag. A
 * listener registered at construction keeps that flag current. PAUSED wins over BUFFERING, so a
 * player that is not playing reports PAUSED even while it buffers.
 */
package com.raltemex.lib.singleplayer.plugin.analytics

import com.raltemex.lib.singleplayer.exoPlayer.PlayerController

class PlayerStateTracker(
    private val player: PlayerController
) {

    private var buffering = false

    init {
        player.listeners.add(object : PlayerController.PlayStateListener {
            override fun onPlayingChanged(isPlaying: Boolean) {
                // Any playing change clears the flag. A buffering callback sets it to
                // isBuffering.
                buffering = false
            }

            override fun onBufferingChanged(isBuffering: Boolean) {
                buffering = isBuffering
            }
        })
    }

    /**
     * Returns the enum name string, one of PAUSED, BUFFERING or PLAYING.
     */
    fun getStateName() = when {
        !player.isPlaying -> PlayerState.PAUSED.name
        buffering -> PlayerState.BUFFERING.name
        else -> PlayerState.PLAYING.name
    }

    private enum class PlayerState {
        PLAYING,
        PAUSED,
        BUFFERING
    }
}
