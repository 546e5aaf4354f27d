/*
 * Each smooth scroll starts a new inner scroller. That scroller takes its direction from the outer
 * layout manager and works out the final distance from the target view's top plus the snap offset.
 */
package com.raltemex.app.feature.detail.ui.mobile.assetheader

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout manager whose smooth scroll snaps the target item to the top,
 * shifted by the given offset.
 */
class SnapSmoothScrollerLinearLayoutManager(
  private val context: Context,
  private val snapOffset: Int
) : LinearLayoutManager(context, VERTICAL, false) {

  override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
    SnapScroller(context, snapOffset).also {
      it.targetPosition = position
      startSmoothScroll(it)
    }
  }

  private inner class SnapScroller(
    context: Context,
    private val offset: Int
  ) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference() = SNAP_TO_START

    /**
     * Only the two starts and the offset count: a view starting at 300 with box start 0 and offset
     * 40 gives -260, leaving its top 40 pixels below the box start.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
      boxStart - viewStart + offset

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
      this@SnapSmoothScrollerLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
  }

}
