/*
 * Decorates the horizontal tab list in three steps. getItemOffsets leaves a gap after every item
 * except the last, onDraw fills a strip behind the items with rounded outer corners, and
 * onDrawOver paints gradient fades over an edge while more content lies past it. radii, path and
 * childBounds are scratch objects rewritten for each child. The disabled flag stops only the
 * strip; gaps and fades still apply.
 */
package com.raltemex.lib.resources.widget.tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.res.R
import kotlin.ranges.coerceIn

internal class TabsItemDecoration(
    private val context: Context,
    @ColorRes private val colorRes: Int = R.color.atom_color_b_w_product_black,
    private val disabled: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.atom_color_b_w_grey_extra_dark)
        isAntiAlias = true
    }

    private val cornerRadius = context.resources.getDimension(R.dimen.ds_component_button_small_corner_size)
    private val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ds_component_tab_horizontal_padding)

    private val childBounds = Rect()

    // top_left, top_right, bottom_right, bottom_left
    private val radii = FloatArray(8)

    private val path = Path()

    private val fadingEdgeWidth = context.resources.getDimensionPixelSize(R.dimen.ds_component_tabs_fading_edge_width)

    private val fadeDrawable = GradientDrawable().apply {
        colors = intArrayOf(
            ContextCompat.getColor(context, colorRes),
            Color.TRANSPARENT
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildLayoutPosition(view) != state.itemCount - 1) {
            outRect.right = horizontalPadding
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (disabled) return

        parent.children.forEach { child ->
            parent.getDecoratedBoundsWithMargins(child, childBounds)

            val itemPosition = parent.getChildLayoutPosition(child)
            // The first and last items get a rounded path, and a single item counts as both, so
            // all four of its corners are rounded. Middle items get a plain rectangle.
            if (itemPosition == 0 || itemPosition >= state.itemCount - 1) {
                radii.fill(0f)
                if (itemPosition == 0) {
                    radii.fill(cornerRadius, 0, 2) // top left corner
                    radii.fill(cornerRadius, 6, 8) // bottom left
                }
                if (itemPosition == state.itemCount - 1) {
                    radii.fill(cornerRadius, 2, 6) // top right and bottom right corners
                }
                path.reset()
                path.addRoundRect(RectF(childBounds), radii, Path.Direction.CW)
                c.drawPath(path, dividerPaint)
            } else {
                c.drawRect(childBounds, dividerPaint)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val scrollWidth = parent.computeHorizontalScrollExtent()
        val realWidth = parent.computeHorizontalScrollRange()
        if (scrollWidth == realWidth) return // the view is not scrollable - no need to draw fading edges

        val leftOffset = (parent.computeHorizontalScrollOffset() - parent.paddingStart)
        // Left fade opacity grows with the distance scrolled past the start padding. With a 40px
        // fade width and 20px scrolled, alpha is 0.5 and the drawable gets 127.
        val leftAlpha = (leftOffset / fadingEdgeWidth.toFloat()).coerceIn(0f, 1f)

        // This is the distance still left to scroll toward the end, minus the end padding; it
        // drops to zero at the end, so the right fade disappears.
        val rightOffset = realWidth - scrollWidth - parent.computeHorizontalScrollOffset() - parent.paddingEnd
        val rightAlpha = (rightOffset / fadingEdgeWidth.toFloat()).coerceIn(0f, 1f)

        if (leftAlpha > 0) {
            // One drawable serves both edges, so orientation, bounds and alpha must be set before
            // each draw. The gradient runs from the opaque color at the edge to transparent
            // inward.
            fadeDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            fadeDrawable.setBounds(0, 0, fadingEdgeWidth, c.height)
            fadeDrawable.alpha = (255 * leftAlpha).toInt()
            fadeDrawable.draw(c)
        }

        if (rightAlpha > 0) {
            fadeDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
            fadeDrawable.setBounds(c.width - fadingEdgeWidth, 0, c.width, c.height)
            fadeDrawable.alpha = (255 * rightAlpha).toInt()
            fadeDrawable.draw(c)
        }
    }
}
