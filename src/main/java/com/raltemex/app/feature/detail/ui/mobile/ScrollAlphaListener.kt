package com.raltemex.app.feature.detail.ui.mobile

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Helper scrollListener to calculate alpha value of the first item (position 0) and callback [onAlphaChanged].
 *
 * [offset] allows you to tweak the scroll behaviour. When set, it will start to fade out elements before they will reach top,
 * or wait to start fading until they get below `tool bar`.
 */
abstract class ScrollAlphaListener(private val offset: Int = 0) : RecyclerView.OnScrollListener() {
    /**
     * Used only as a 100-to-0 mapping whose duration is set in pixels; it is never started.
     */
    private val alphaAnimator: ValueAnimator = ValueAnimator.ofInt(100, 0)

    abstract fun onAlphaChanged(alpha: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstView = recyclerView.layoutManager?.findViewByPosition(0)
        // When item 0 is not laid out, its height and bottom count as 0.
        val scrollYDist = (firstView?.height ?: 0) - offset
        val scrolledPixels = firstView?.bottom?.toLong() ?: 0L

        if (scrollYDist > 0) {
            alphaAnimator.duration = max(0L, scrollYDist.toLong())
            // Example: height 400, offset 0, bottom 300 means 100 px scrolled, so play time is 100
            // of 400. A bottom below the height clamps to 0, giving alpha 100.
            alphaAnimator.currentPlayTime = max(0L, scrollYDist - scrolledPixels)
            val currentAlpha: Int = alphaAnimator.animatedValue as Int
            onAlphaChanged(currentAlpha)
        } else {
            onAlphaChanged(0)
        }
    }

    companion object
}
