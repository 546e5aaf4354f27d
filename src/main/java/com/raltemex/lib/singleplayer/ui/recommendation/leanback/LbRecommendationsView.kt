/*
 * Shows a horizontal recommendations list on TV that slides between expanded and collapsed
 * positions. A click on the container toggles the state, and D-pad right or left on the container
 * expands or collapses it. Each change runs updateLayout, which reports the state, animates the
 * offset, flips the background image and switches list focus on or off. The list content comes
 * from the controller given to setRecommendationsController, which must be set before setAssets
 * can change the list, and item clicks go to onWatchRecommendationAction.
 */
package com.raltemex.lib.singleplayer.ui.recommendation.leanback

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.databinding.RecommendationsListBinding
import com.raltemex.lib.singleplayer.ui.KeyEventResolver
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.utils.dpToPx

/**
 * Controllable view displaying recommendations list. (TV only)
 * @param context used by super class
 * @param attrs used by super class
 */
class LbRecommendationsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var onWatchRecommendationAction: ((AssetNetwork) -> Unit)? = null
    var onRecommendationStateAction: ((State) -> Unit)? = null

    val binding = RecommendationsListBinding.inflate(LayoutInflater.from(context), this)

    private var recommendationsController: RecommendationsController? = null

    /**
     * Collapsed/Expanded view state.
     */
    private var state: State = State.EXPANDED

    enum class State {
        EXPANDED, COLLAPSED
    }

    /**
     * Right offset in pixels by which the view is moved when collapsed.
     */
    private val collapsedOffset: Float

    init {
        // Screen width minus RIGHT_REDUCED_OFFSET converted by dpToPx, e.g. 1920 - 260 = 1660 px
        // on a 1920 px wide screen where 260 dp is 260 px.
        collapsedOffset = context.resources.displayMetrics.widthPixels - dpToPx(RIGHT_REDUCED_OFFSET, context)

        // Widens each focus request by 100 px per side, so scrolling to a focused item also brings
        // some space beyond it into view.
        binding.recyclerView.layoutManager = PeekLinearLayoutManager(context)
        binding.container.setOnClickListener { onToggleClick(it) }
        binding.container.setOnKeyListener { view, keyCode, event ->
            return@setOnKeyListener handleKeyEvent(view, keyCode, event)
        }
    }

    private fun onToggleClick(view: View) {
        state = if (state == State.EXPANDED) State.COLLAPSED else State.EXPANDED
        updateLayout()
    }

    /**
     * Consumes the event only when it changes the state; key-up events, other keys and a direction
     * that matches the current state return false, so normal focus handling goes on.
     */
    private fun handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val keyEventResolver = KeyEventResolver()
        val isActionDown = keyEventResolver.isActionDown(event)
        val isDpadRight = keyEventResolver.isDpadRight(event)
        val isDpadLeft = keyEventResolver.isDpadLeft(event)

        if (isActionDown && isDpadRight && state != State.EXPANDED) {
            setState(State.EXPANDED)
            return true
        }
        if (isActionDown && isDpadLeft && state != State.COLLAPSED) {
            setState(State.COLLAPSED)
            return true
        }
        return false
    }

    /**
     * Set recommendation assets.
     */
    fun setAssets(recommendations: List<AssetNetwork>) {
        // Equal lists skip the rebuild and keep the scroll position; with no controller set the
        // comparison is against null, so only the scroll to the start happens.
        if (recommendations != recommendationsController?.recommendations) {
            recommendationsController?.recommendations = recommendations
            recommendationsController?.requestModelBuild()
            binding.recyclerView.scrollToPosition(0)
        }
    }

    fun setRecommendationsController(recommendationsController: RecommendationsController) {
        this.recommendationsController = recommendationsController
        binding.recyclerView.setController(recommendationsController)
        // The handler reads onWatchRecommendationAction at click time, so that callback can be set
        // or replaced after the controller is attached.
        recommendationsController.onClickAction = WatchClickHandler()
    }

    private inner class WatchClickHandler : (AssetNetwork) -> Unit {
        override fun invoke(assetInfo: AssetNetwork) {
            onWatchRecommendationAction?.invoke(assetInfo)
        }
    }

    /**
     * Set [new] state collapsed/expanded.
     */
    fun setState(new: State) {
        // An unchanged state skips the repeated callback and animation; onToggleClick bypasses
        // this check but always flips the state.
        if (state != new) {
            state = new
            updateLayout()
        }
    }

    /**
     * @return whether this view is currently in expanded state.
     */
    fun isExpanded(): Boolean = state == State.EXPANDED

    /**
     * Animate and update state of all subviews.
     */
    fun updateLayout() {
        onRecommendationStateAction?.invoke(state)

        if (state == State.COLLAPSED) {
            binding.recyclerView.scrollToPosition(0)
        }

        val xTranslation = if (state == State.EXPANDED) 0f else collapsedOffset
        this@LbRecommendationsView.animate().translationX(xTranslation).setInterpolator(FastOutSlowInInterpolator())

        val rotation = if (state == State.EXPANDED) 0f else 180f
        binding.imageBackground.rotation = rotation
        binding.recyclerView.isFocusable = state == State.EXPANDED
        binding.recyclerView.descendantFocusability =
            if (state == State.EXPANDED) FOCUS_AFTER_DESCENDANTS else FOCUS_BLOCK_DESCENDANTS
        // While collapsed, the list and its items cannot take focus, and moving right from the
        // container targets the container itself.
        binding.container.nextFocusRightId = if (state == State.EXPANDED) View.NO_ID else binding.container.id
    }

    companion object {
        private const val RIGHT_REDUCED_OFFSET = 260
    }
}
