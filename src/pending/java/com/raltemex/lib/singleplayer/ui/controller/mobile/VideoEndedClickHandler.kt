/*
 * Click handler that runs the view's close action, if one is set, then hides that view; the
 * clicked view is ignored.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View
import com.raltemex.lib.utils.setGone

class VideoEndedClickHandler(
    private val videoEndedView: VideoEndedView
) : (View) -> Unit {
    override fun invoke(view: View) {
        videoEndedView.onCloseAction?.invoke()
        videoEndedView.setGone()
    }
}
