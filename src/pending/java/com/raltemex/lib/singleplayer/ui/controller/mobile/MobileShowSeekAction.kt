/*
 * Click handler that hides the next-episode prompt, reports a control tap, shows the default
 * watch-next state and attaches the player's surface if a player exists.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View

internal class MobileShowSeekAction(private val controllerView: MobileControllerView) : (View) -> Unit {
    override fun invoke(it: View) {
        controllerView.setNextEpisodeHidden(true)
        controllerView.onTapControls()
        controllerView.showWatchNextDefault()
        controllerView.mediaPlayer?.attachSurface()
    }
}
