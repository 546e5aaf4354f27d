/*
 * Stops playback on the player whatever error action and throwable it receives; both arguments are
 * ignored.
 */
package com.raltemex.lib.singleplayer

internal class StopPlaybackCallback(
    private val player: SinglePlayerApi
) : (PlayerErrorResolver.PlayerErrorAction, Throwable) -> Unit {

    override fun invoke(event: PlayerErrorResolver.PlayerErrorAction, error: Throwable) {
        player.stopPlayback()
    }
}
