/*
 * Turns the scroll position of a RecyclerView's header cell into a progress value from 100 to 0
 * for subclasses. On each scroll event, a shared ValueAnimator is seeked by how far the header at
 * position 0 sits above the top, with the header's height as the duration. The result goes to
 * applyOffset.
 */
package com.raltemex.app.feature.kids.home

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.feature.ui.widget.cell.AssetHeaderView
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderView

abstract class ScrollAnimationListener : RecyclerView.OnScrollListener() {

	protected val animator = ValueAnimator.ofInt(100, 0)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        layoutManager?.let {
            // Once the first item is recycled off screen this returns null, so no update is made
            // and the last applied value stays.
            val view = layoutManager.findViewByPosition(0)
            view?.let {
                if (view is AssetHeaderView || view is LoadableEventAssetHeaderView) {
                    val duration = view.height.toLong()
                    val offset = -view.y.toLong()
                    animator.duration = duration
                    // A header 200 px tall scrolled up 50 px seeks to 50 of 200 ms, a quarter of
                    // the way from 100 toward 0.
                    animator.currentPlayTime = offset
                    val value = animator.animatedValue as Int
                    applyOffset(value)
                }
            }
        }
    }

    /**
     * Gets the offset coming from scroll events.
     * @param offset range from 100 - 0 - where 100 is the start of scroll, 0 for end.
     */
    abstract fun applyOffset(offset: Int)
}
