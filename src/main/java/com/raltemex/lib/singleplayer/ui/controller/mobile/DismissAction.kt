/*
 * Runs as a callback that asks the view's media player, if one is set, to retry.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

internal class DismissAction(private val view: MobileControllerView) : () -> Unit {

    override operator fun invoke() {
        view.mediaPlayer?.retry()
    }
}
