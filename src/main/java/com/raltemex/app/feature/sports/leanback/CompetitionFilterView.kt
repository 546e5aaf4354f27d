/*
 * Renders one competition filter as a focusable tile with a title, an icon loaded from the
 * filter's link and a cross marker. Callers fill it with setFilter, attach a click action and
 * toggle selection. setSelected and onFocusChanged both apply one rule, title shown while focused
 * or selected, so the result is the same whichever of the two events comes last.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.raltemex.app.databinding.MergeCompetitionValueViewBinding
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setOnSingleClickListener

class CompetitionFilterView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated with this view as parent, so the binding's views are attached directly to this
     * layout.
     */
    val binding = MergeCompetitionValueViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Focusable so remote D-pad focus can land on the tile and drive onFocusChanged.
        isFocusable = true
    }

    override fun onFocusChanged(isFocused: Boolean, dirtection: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(isFocused, dirtection, previouslyFocusedRect)
        with(binding) {
            // when the view is unselected and we focus leave it, the title stays hidden
            txtTitle.isInvisible = !isFocused && !isSelected
        }
    }

    fun setFilter(filter: FilterViewState.Competition) {
        with(binding) {
            txtTitle.text = filter.title
            imgCompetition.let { view ->
                ImageLoadTask.load(
                    view = this@CompetitionFilterView, imageView = view,
                    request = ImageRequest.Builder()
                        .link(filter.icon)
                        .build()
                )
            }
        }
    }

    fun setOnClickAction(onClickAction: (() -> Unit)?) {
        setOnSingleClickListener(SingleClickListener(onClickAction))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        with(binding) {
            // The cross shows only while the tile is selected, whatever its focus.
            imgCross.isVisible = selected
            // when the view is deselected and still focused, the title stays visible
            txtTitle.isInvisible = !selected && !isFocused
        }
    }

    /**
     * Adapts the nullable action to a View click callback; when the action is null, clicks do
     * nothing.
     */
    private class SingleClickListener(
        val onClickAction: (() -> Unit)?
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            onClickAction?.invoke()
        }
    }
}
