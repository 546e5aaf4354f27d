/*
 * Click handler: starts hiding the watch-next sheet and calls onWatchCreditsAction at once,
 * without waiting for the animation.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.view.View

internal class WatchNextClickHandler(private val view: WatchNextActionSheetView) :
    (View) -> Unit {

    override fun invoke(clickedView: View) {
        view.hide()
        view.onWatchCreditsAction?.invoke()
    }
}
