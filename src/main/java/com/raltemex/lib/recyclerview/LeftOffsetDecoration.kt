package com.raltemex.lib.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration intended to be used with a horizontal [RecyclerView]. Sets up the [leftOffset] to every item, except an item with [RecyclerView.ViewHolder.bindingAdapterPosition] == 0.
 */
class LeftOffsetDecoration(
    @Px private val leftOffset: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val viewHolder = parent.getChildViewHolder(view)
        // While an item is being removed or its update is pending, the adapter position is
        // NO_POSITION. The old position keeps its offset during the animation.
        val dataIndex = viewHolder.bindingAdapterPosition.let { currentPosition ->
            if (currentPosition == RecyclerView.NO_POSITION) {
                viewHolder.oldPosition
            } else {
                currentPosition
            }
        }

        // The first item stays flush. With leftOffset 16, items 1, 2 and so on get 16px each.
        if (dataIndex > 0) {
            outRect.left = leftOffset
        }
    }
}
