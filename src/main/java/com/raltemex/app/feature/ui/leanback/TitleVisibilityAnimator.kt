package com.raltemex.app.feature.ui.leanback

import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.raltemex.app.R
import com.raltemex.lib.leanback.ui.LbVerticalGridView

/**
 * Animates the visibility of a title behind LB vertical grid view, which is automatically hidden once the LB VGV
 * is scrolled by the user.
 */
class TitleVisibilityAnimator {

    /** If the selected row is less then [threshold], the titles is visible, otherwise it is hidden. */
    fun attachTo(lbVerticalGridView: LbVerticalGridView, titleView: TextView, threshold: Int) {
        // Distance the title slides up when hidden; translationY is negated, so it moves upward by
        // 64dp.
        val movement = lbVerticalGridView.context.resources.getDimensionPixelSize(R.dimen.space_64dp).toFloat()

        lbVerticalGridView.setOnChildSelectedListener { _, _, position, _ ->
            val newState = if (position < threshold) VisibilityState.VISIBLE else VisibilityState.GONE
            // Skip when already animating toward the same target, so repeated selections don't
            // restart the animation.
            if (state == VisibilityState.ANIM_IN && newState == VisibilityState.VISIBLE) return@setOnChildSelectedListener
            if (state == VisibilityState.ANIM_OUT && newState == VisibilityState.GONE) return@setOnChildSelectedListener

            val translation = when (newState) {
                VisibilityState.VISIBLE -> {
                    state = VisibilityState.ANIM_IN
                    0f
                }
                VisibilityState.GONE -> {
                    state = VisibilityState.ANIM_OUT
                    movement
                }
                else -> throw IllegalArgumentException()
            }

            titleView.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationY(-translation)
                    .withEndAction { state = newState }
        }
    }

    /**
     * One state per instance, so use one animator per grid.
     */
    private var state = VisibilityState.VISIBLE

    enum class VisibilityState {
        VISIBLE, GONE, ANIM_IN, ANIM_OUT
    }
}
