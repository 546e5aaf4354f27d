/*
 * Click handler that suppresses skip-intro, releases the media player if present, shows the
 * controls and then hides the skip-intro button.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View
import com.raltemex.lib.utils.setGone

internal class MobileShowControlsAction(private val controllerView: MobileControllerView) : (View) -> Unit {
    override fun invoke(it: View) {
        controllerView.setSkipIntroSuppressed(true)
        controllerView.mediaPlayer?.release()
        controllerView.showControls()
        controllerView.skipIntroButton.setGone()
    }
}
