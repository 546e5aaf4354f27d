/*
 * Click handler that skips the media player backward, doing nothing when the controller has no
 * player.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View

internal class MobileSkipBackwardAction(private val controllerView: MobileControllerView) : (View) -> Unit {
    override fun invoke(it: View) = controllerView.mediaPlayer?.skipBackward().let {}
}
