/*
 * Shows the autoplay overlay. setUp inflates a merge layout into this ConstraintLayout and wires
 * the next-episode card and the credits button to optional callbacks. showState then fills the
 * card from an AutoPlayState.
 */
package com.raltemex.lib.singleplayer.ui.controller.autoplay

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.raltemex.lib.singleplayer.R
import com.raltemex.lib.singleplayer.state.autoplay.AutoPlayState
import com.raltemex.lib.singleplayer.util.ImageUrlBuilder

class AutoPlayView : ConstraintLayout {

    /**
     * Runs when the next-episode card is tapped; while it is null, a tap does nothing.
     */
    var onWatchNextEpisodeAction: (() -> Unit)? = null
    var onWatchCreditsAction: (() -> Unit)? = null

    private lateinit var nextEpisodeView: NextEpisodeView
    private lateinit var watchCreditsButton: Button


    constructor(context: Context?) : super(context) {
        setUp()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    private fun setUp() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the merge layout's children are added directly to this
        // view, so the findViewById calls below can find them.
        inflater.inflate(R.layout.merge_auto_play_view, this, true)

        nextEpisodeView = findViewById(R.id.nextEpisodeView)
        watchCreditsButton = findViewById(R.id.btnWatchCredits)

        // The listeners read the callback at click time, so a callback set after construction
        // still takes effect.
        nextEpisodeView.setOnClickListener { onWatchNextEpisodeAction?.invoke() }
        watchCreditsButton.setOnClickListener { onWatchCreditsAction?.invoke() }
    }

    fun showState(state: AutoPlayState) {
        // A state that is not a NextEpisodeState leaves the view unchanged.
        if (state is AutoPlayState.NextEpisodeState) {
            // Countdown fills the format string with the remaining seconds, while Ready shows a
            // fixed label.
            val counterStr = when (state) {
                is AutoPlayState.NextEpisodeState.Countdown -> resources.getString(R.string.next_episode_starts_in, state.remainingSeconds())
                is AutoPlayState.NextEpisodeState.Ready -> resources.getString(R.string.play_next_episode)
            }
            nextEpisodeView.apply {
                setCounterText(counterStr)
                setImage(ImageUrlBuilder.buildImageUrl(context, state.item.imageId, state.item.imageVersion))
                title = state.item.title
                subtitle = state.item.subtitle
            }
        }
    }

    fun setWatchCreditsButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        watchCreditsButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
