package com.raltemex.lib.singleplayer.ui.controller.autoplay

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState

/**
 * Card for the next episode: its title and, while autoplay counts down, the remaining time.
 */
class NextEpisodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleText = TextView(context)
    private val counterText = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleText)
        addView(counterText)
    }

    /**
     * Shows the episode of an autoplay state; other states leave the card as it is. interactive
     * lets the card take focus.
     */
    fun update(state: AutoplayState?, interactive: Boolean) {
        isFocusable = interactive
        if (state is AutoplayState.Autoplay) {
            titleText.text = state.video.title
            counterText.text = if (state.shouldAskUser()) "" else state.formatRemainingTime()
        }
    }
}
