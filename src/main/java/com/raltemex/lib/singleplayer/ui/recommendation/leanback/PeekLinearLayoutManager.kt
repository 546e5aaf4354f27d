package com.raltemex.lib.singleplayer.ui.recommendation.leanback

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager mitigating the issue that the beginning of the list in LbRecommendationsView view is on
 * the border of the expanded view at start, which makes it hard to spot that it's scrollable. Only the
 * fully displayed child is auto scrolled so view partially displayed near the border, or even hidden should
 * not occur.
 *
 * @param context Current context, will be used to access resources.
 */
class PeekLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // The value is in pixels, not dp.
        val offset = FOCUS_SIDE_OFFSET
        // The focused child's rectangle is widened by 100px on each side, so scrolling to it also
        // reveals part of its neighbours. For example, 500..800 becomes 400..900.
        val biggerRect = Rect(rect).apply {
            left -= offset
            right += offset
        }
        return super.requestChildRectangleOnScreen(parent, child, biggerRect, immediate, focusedChildVisible)
    }

    companion object {
        private const val FOCUS_SIDE_OFFSET = 100
    }
}
