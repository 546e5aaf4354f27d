/*
 * Only for offline playback, this registers a prepare listener on the player that asks the
 * repository to release the current video's asset once the player reports it is prepared; other
 * modes add no listener.
 */
package com.raltemex.lib.singleplayer.plugin.expiration

import com.raltemex.lib.singleplayer.SinglePlayerRepository
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.PlaybackPlugin

class ExpirationPlugin(private val assetManager: SinglePlayerRepository) : PlaybackPlugin<ExpirationViewModel>() {


    override fun bind(player: PlayerController, playbackType: PlaybackMode, viewModel: ExpirationViewModel) {
        super.bind(player, playbackType, viewModel)

        if (playbackType == PlaybackMode.OFFLINE) {
            player.listeners.add(object : PlayerController.PrepareListener {

                override fun onPrepared() {
                    // currentPlayback is read when onPrepared fires, not when bind runs, so the id
                    // released belongs to whatever playback is current at that moment.
                    assetManager.releaseAsset(currentPlayback.video.id)

                }
            })
        }
    }
}
