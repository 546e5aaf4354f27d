/*
 * Shows a continuous-playback bar for the next episode, driven by PlaybackState. bindState fills
 * the title, counter and button labels for the countdown and prompt states, and hides the view for
 * the hidden state. The layout is inflated and the child views are looked up in init, which runs
 * after the secondary constructor's super call, so bindState can be used once construction is
 * done. Either button runs its optional callback first and then hides the view itself, so callers
 * don't have to hide it.
 */
package com.raltemex.lib.singleplayer.ui.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.raltemex.lib.singleplayer.R
import com.raltemex.lib.singleplayer.playback.state.PlaybackState

/**
 * View that handles continuous playback state and events.
 */
class ContinuousPlaybackView : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val counterView: TextView
    private val titleView: TextView
    private val positiveBtn: Button
    private val negativeBtn: Button

    /**
     * Set by the owner; if it is null, a click only hides the view.
     */
    var positiveBtnAction: ((Unit) -> Unit)? = null
    var negativeBtnAction: ((Unit) -> Unit)? = null

    fun bindState(state: PlaybackState) {
        if (state is PlaybackState.CountdownState) {
            titleView.text = state.episode.title
            // The countdown value fills the placeholder in the string resource.
            counterView.text = resources.getString(R.string.next_episode_starts_in, state.countdown)
            positiveBtn.text = resources.getString(R.string.btn_play_now)
            negativeBtn.text = resources.getString(R.string.btn_hide)
            visibility = View.VISIBLE
        } else if (state is PlaybackState.PromptState) {
            titleView.text = state.episode.title
            counterView.text = resources.getString(R.string.play_next_episode)
            positiveBtn.text = resources.getString(R.string.btn_yes)
            negativeBtn.text = resources.getString(R.string.btn_no)
            visibility = View.VISIBLE
        } else if (state is PlaybackState.HiddenState) {
            visibility = View.GONE
        }
    }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            inflate(R.layout.merge_continuous_playback_view, this@ContinuousPlaybackView, true)
        }

        counterView = findViewById(R.id.continuousPlaybackCounter)
        titleView = findViewById(R.id.continuousPlaybackTitle)
        positiveBtn = findViewById(R.id.continuousPlaybackPositiveBtn)
        negativeBtn = findViewById(R.id.continuousPlaybackNegativeBtn)

        positiveBtn.setOnClickListener {
            positiveBtnAction?.invoke(Unit)
            bindState(PlaybackState.HiddenState())
        }

        negativeBtn.setOnClickListener {
            negativeBtnAction?.invoke(Unit)
            bindState(PlaybackState.HiddenState())
        }
    }
}
