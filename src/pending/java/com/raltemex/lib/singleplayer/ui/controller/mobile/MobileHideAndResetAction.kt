/*
 * Click handler that reports a control tap, hides the watch-next button, then calls prepare on the
 * media player if one exists.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View

internal class MobileHideAndResetAction(private val controllerView: MobileControllerView) : (View) -> Unit {
    override fun invoke(it: View) {
        controllerView.onTapControls()
        controllerView.hideWatchNextButton()
        controllerView.mediaPlayer?.prepare()
    }
}
