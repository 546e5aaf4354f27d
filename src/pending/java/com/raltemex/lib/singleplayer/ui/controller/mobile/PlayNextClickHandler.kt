/*
 * Click handler that runs the view's play-next action, if one is set, then hides that view; the
 * clicked view is ignored.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View
import com.raltemex.lib.utils.setGone

class PlayNextClickHandler(
    private val playNextView: PlayNextEpisodeView
) : (View) -> Unit {
    override fun invoke(view: View) {
        playNextView.onPlayNextEpisodeAction?.invoke()
        playNextView.setGone()
    }
}
