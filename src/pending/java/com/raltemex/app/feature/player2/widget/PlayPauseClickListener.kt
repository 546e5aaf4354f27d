/*
 * Toggles a player between paused and playing, based on its playWhenReady flag.
 */
package com.raltemex.app.feature.player2.widget

import android.view.View
import com.raltemex.app.feature.player2.Player

/**
 * On click handler for player play/pause button.
 */
class PlayPauseClickListener(private val player: Player) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (player.exoPlayer.playWhenReady) {
            true -> {
                player.pause()
            }
            false -> {
                if (!player.exoPlayer.playWhenReady) {
                    // Resume is announced on resumeSubject before playback is set to start, so
                    // resume listeners hear it first.
                    player.resumeSubject.onNext(Unit)
                    player.exoPlayer.playWhenReady = true
                }
            }
        }
    }
}
