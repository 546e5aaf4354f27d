/*
 * A callback that notifies the player of network loss, makes any watch-next sheet non-modal and
 * not credits-only, then re-enables auto-hide.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

internal class ResetWatchNextAction(private val view: MobileControllerView) : () -> Unit {

    override operator fun invoke() {
        with(view) {
            mediaPlayer?.onNetworkLost()
            watchNextSheet?.apply {
                setIsModal(false)
                setWatchCreditsOnly(false)
            }
            uiHider.setAutoHideSuppressed(false)
        }
    }
}
