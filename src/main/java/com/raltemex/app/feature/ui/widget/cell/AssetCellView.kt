package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View for asset's poster, thumbnail, e.g.
 */
class AssetCellView(context: Context, attrs: AttributeSet?) : PosterCell(context, attrs) {

    /**
     * Loads a background image.
     */
    override fun setBackground(background: Background?) {
        super.setBackground(background)
    }

    /**
     * Enables/disables "LIVE" indicator.
     */
    override fun setLiveIndicatorEnabled(isEnabled: Boolean) {
        super.setLiveIndicatorEnabled(isEnabled)
    }

    /**
     * This cell never loads data itself, so it starts outside the loading state and shows whatever
     * is set on it right away.
     */
    init {
        setLoading(false)
    }

    /**
     * A decoration of [AssetCellView]s used in RecyclerView.
     */
    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * Each AssetCellView gets the same spacing on all four sides, so two neighbouring cells
         * sit two spacings apart (spacing 8 gives a 16 px gap). Other item views keep the offsets
         * set by super.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val holder = parent.getChildViewHolder(view)
            // The check is on the item view's type, so other view types in the same list get no
            // spacing from here.
            if (holder.itemView is AssetCellView) {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        }
    }

    /**
     * Sets the view into empty state with no data.
     */
    override fun clearContent() {
        super.clearContent()
    }

    /**
     * Sets the view into one of the pre-defined aspect ratios.
     */
    override fun setAspectRatio(value: CellOrientation?) {
        super.setAspectRatio(value)
    }

    /**
     * If enabled, display a title below the [AssetCellView].
     */
    override fun setTitleEnabled(value: Boolean) {
        super.setTitleEnabled(value)
    }

    /**
     * If enabled, title color is white.
     */
    override fun setWhiteTitleColor(value: Boolean) {
        super.setWhiteTitleColor(value)
    }

    /**
     * Updates the [layoutParams] height respecting aspect ratio.
     */
    override fun updateCoverHeight() {
        super.updateCoverHeight()
    }

    /**
     * Set the cell to fixed height. Can be used when cells in grid are aligned and width always the same.
     * @param value true for fixed height, false otherwise.
     */
    override fun setHasFixedHeight(value: Boolean) {
        super.setHasFixedHeight(value)
    }

    /**
     * Sets title text.
     */
    override fun setTitle(value: String?) {
        super.setTitle(value)
    }

    /**
     * Sets a click action when user taps on the asset cell.
     */
    override fun setOnClickAction(clickAction: (() -> Unit)?) {
        super.setOnClickAction(clickAction)
    }

}
