/*
 * A callback that re-enables controller auto-hide, then calls skipBackward on the player if one is
 * set.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

internal class ResetUiAction(private val view: MobileControllerView) : () -> Unit {

    override operator fun invoke() {
        with(view) {
            uiHider.setAutoHideSuppressed(false)
            mediaPlayer?.skipBackward()
        }
    }
}
