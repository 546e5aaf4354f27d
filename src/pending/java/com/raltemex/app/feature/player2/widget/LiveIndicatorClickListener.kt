package com.raltemex.app.feature.player2.widget

import android.view.View
import com.raltemex.app.feature.player2.Player

/**
 * A click listener for the live indicator. Seeks to the live edge position of the player.
 */
class LiveIndicatorClickListener(private val player: Player) : View.OnClickListener {

    /**
     * Reads the live edge at click time and ignores the clicked view.
     */
    override fun onClick(v: View?) {
        player.seekTo(player.liveEdgePosition())
    }

}
