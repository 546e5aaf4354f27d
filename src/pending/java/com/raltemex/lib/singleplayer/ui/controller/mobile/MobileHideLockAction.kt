/*
 * Click handler that hides the go-to-live button and mutes the media player when the controller
 * has one.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View
import com.raltemex.lib.utils.setGone

internal class MobileHideLockAction(private val controllerView: MobileControllerView) : (View) -> Unit {
    override fun invoke(it: View) {
        controllerView.goToLiveButton.setGone()
        controllerView.mediaPlayer?.setMuted(true)
    }
}
