/*
 * Combines a next-episode tile, a title and a RecommendationsView inflated from one merged layout.
 * It re-exposes the inner view's callbacks through its own nullable handler properties, so hosts
 * deal only with this view. The recommendations controller is passed straight through, and two
 * helpers build localized labels from a PlayNextState.EpisodeState.
 */
package com.raltemex.lib.singleplayer.ui.controller.autoplay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.playback.state.PlayNextState
import com.raltemex.lib.singleplayer.time.TimeFormatter
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsView
import com.raltemex.lib.utils.setOnSingleClickListener

class PlayNextView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val nextEpisodeView: NextEpisodeView
    private val titleText: TextView
    private val recommendationsView: RecommendationsView

    var lastState: PlayNextState? = null

    var onWatchNextEpisodeAction: (() -> Unit)? = null
    var onWatchRecommendationAction: ((AssetNetwork) -> Unit)? = null

    var onRecommendationsVisibilityStateChangeAction: ((state: RecommendationsView.RecommendationsState, progress: Float) -> Unit)? = null
    var onRecommendationsInteractionAction: ((started: Boolean) -> Unit)? = null

    init {
        // Inflated with attachToRoot true, so the merged layout's children are added to this view
        // and the returned view is this view.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.merge_play_next_view, this, true)

        nextEpisodeView = view.findViewById(R.id.nextEpisodeView)
        titleText = view.findViewById(R.id.txtTitle)
        recommendationsView = view.findViewById(R.id.recommendationsView)

        // Tapping the tile calls onWatchNextEpisodeAction if it is set at that moment.
        nextEpisodeView.setOnSingleClickListener {
            onWatchNextEpisodeAction?.invoke()
        }

        // Each forwarding lambda reads the handler property when the event fires, so handlers
        // assigned after construction still take effect, and a null handler drops the event.
        recommendationsView.onWatchRecommendationAction = { onWatchRecommendationAction?.invoke(it) }
        recommendationsView.onVisibilityStateChangeAction = { state, progress -> onRecommendationsVisibilityStateChangeAction?.invoke(state, progress) }
        recommendationsView.onInteractionAction = { started -> onRecommendationsInteractionAction?.invoke(started) }
    }

    /**
     * Without a remaining time the label is a plain prompt; otherwise TimeFormatter formats the
     * time into the countdown string.
     */
    fun getNextEpisodeLabel(state: PlayNextState.EpisodeState): String =
            if (state.remainingTime == null) {
                resources.getString(R.string.play_next_episode)
            } else {
                val hint = state.remainingTime
                        ?: throw IllegalStateException("Can be called only if shouldAskUser()" + "returns true")
                resources.getString(R.string.next_episode_starts_in, TimeFormatter.format(hint))
            }

    /**
     * A missing season or episode number is shown as 0.
     */
    fun getSeasonEpisodeLabel(state: PlayNextState.EpisodeState): String =
            context.getString(
                    R.string.season_and_episode_number,
                    state.episode.seasonNumber ?: 0,
                    state.episode.episodeNumber ?: 0
            )

    /**
     * Setting the controller also wires item clicks, so picking a recommendation collapses the
     * inner panel.
     */
    fun setRecommendationsController(recommendationsController: RecommendationsController) {
        recommendationsView.setRecommendationsController(recommendationsController)
    }
}
