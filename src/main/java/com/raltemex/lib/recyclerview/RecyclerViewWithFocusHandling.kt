package com.raltemex.lib.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView that handles focus properly for horizontal (and both directions if needed) scrolling. */
class RecyclerViewWithFocusHandling(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    /**
     * Taking focus before descendants lets the list receive focus as a whole, so requestFocus
     * below can hand it to the selected child.
     */
    init {
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        isFocusable = true
    }

    /**
     * Passes the focus to the first selected child, if there is one.
     */
    override fun requestFocus(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean =
        children
            .firstOrNull { it.isSelected }
            ?.requestFocus()
            ?: false

    /**
     * Always throws, so the layout manager can only be set through setManagerOrientation. A
     * layoutManager attribute in XML also ends up here and throws.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        error("Custom layout manager is already set")
    }

    fun setManagerOrientation(@RecyclerView.Orientation orientation: Int) =
        super.setLayoutManager(
            object : LinearLayoutManager(context, orientation, false) {
                /**
                 * While no child has the focus, only the [RecyclerView] itself is offered as focusable.
                 */
                override fun onAddFocusables(
                    recyclerView: RecyclerView,
                    views: ArrayList<View>,
                    direction: Int,
                    focusableMode: Int,
                ): Boolean =
                    if (focusedChild == null) {
                        // Focus entering from outside can only land on the list itself.
                        // requestFocus then passes it to the selected child. Returning true marks
                        // the focusables as handled.
                        views.add(recyclerView)
                        true
                    } else {
                        // Once a child has focus, item-to-item focus search works as usual.
                        super.onAddFocusables(recyclerView, views, direction, focusableMode)
                    }
            },
        )
}
