/*
 * Builds a horizontally centered row of Material chips for sport filters. Each call to setFilters
 * removes the all-sports entry, shows up to five sports as chips of their own, and puts the rest
 * behind one "more" chip, rebuilding all children. Clicks on the sport chips go to sportListener,
 * which selects or clears a sport. A click on the "more" chip either clears the selection or asks
 * selectionListener to list the remaining sports. Each chip's tag holds its filter id or MORE_ID,
 * and that tag is used to give focus back to the same chip after a rebuild.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import com.google.android.material.chip.Chip
import com.raltemex.app.R
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.lib.utils.setOnSingleClickListener

class NewSportsFilterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Every chip is created with this themed context rather than the view's own, and lazy builds
     * it only once per view.
     */
    private val chipThemedContext: ContextThemeWrapper by lazy {
        ContextThemeWrapper(
            context,
            R.style.Showmax_Base_Theme_Material3_NonMaterialComponents_DayNight
        )
    }
    /**
     * One color list is used for chip text and close icons, and it is computed on first use.
     */
    private val chipForegroundColor: ColorStateList? by lazy(FilterIconColorProvider(this))

    private var filters: List<FilterViewState>? = null

    /**
     * Called with the sport to select, or with null to clear the current selection.
     */
    var sportListener: ((FilterViewState.Sport?) -> Unit)? = null

    /**
     * When the unselected "more" chip is clicked, it receives the ids of the sports beyond the
     * first five, along with the clicked chip.
     */
    var selectionListener: FilterMoreSportsClickListener? = null


    fun setFilters(filters: List<FilterViewState>?) {
        this.filters = filters

        // Entries that are not sports stay, because the safe cast gives null, which never equals
        // the slug. Only the all-sports entry is removed.
        val sports = filters
            ?.filter { (it as? FilterViewState.Sport)?.slug != ALL_SPORTS_GENRE_SLUG }
        // With 8 remaining entries, the first 5 become chips and takeLast(3) keeps the other 3.
        // With 5 or fewer, the count is coerced to 0, so more is empty.
        val firstFiveActivities = sports?.take(5)
        val more = sports?.takeLast(((sports?.size ?: 0) - 5).coerceAtLeast(0))

        // Remember which chip had focus so it can get it back after the chips are rebuilt
        val focusedChipId = ((getChildAt(0) as? LinearLayout)?.focusedChild?.tag as? String)
        // Keep focus on this view while its children are removed
        if (focusedChipId != null) {
            isFocusable = true
            requestFocus()
        }

        // Every old chip is dropped, so chips and click handlers come only from the new list.
        removeAllViews()
        /*
         * Use a simple LinearLayout centered horizontally within the parent FrameLayout
         */
        val container = LinearLayout(context).apply {
            setPadding(context.resources.getDimensionPixelSize(R.dimen.space_8dp), 0, 0, 0)
            setBackgroundResource(R.drawable.bg_lb_filter_background)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                bottomMargin = resources.getDimensionPixelSize(R.dimen.space_24dp)
            }
        }

        // Clicking a selected chip sends null, which clears it. Clicking an unselected chip sends
        // that sport, or null if the entry is not a Sport.
        firstFiveActivities
            ?.forEach { genre ->
                container.addView(
                    createChip(
                        genre.id,
                        genre.title,
                        genre.isSelected,
                        false,
                        focus = genre.id == focusedChipId,
                        onClick = {
                            sportListener?.invoke(if (!genre.isSelected) genre as? FilterViewState.Sport else null)
                        }
                    )
                )
            }

        // If a hidden sport is selected, the "more" chip shows that sport's title, looks selected,
        // and clears the selection when clicked. Otherwise it shows the generic label.
        if (!more.isNullOrEmpty()) {
            val selected = more.firstOrNull { it.isSelected }
            val chosen = selected != null
            val label = if (chosen) selected?.title else resources.getString(R.string.lb_sport_filter_more)
            container.addView(
                createChip(
                    MORE_ID,
                    label,
                    chosen,
                    true,
                    focus = MORE_ID == focusedChipId,
                    onClick = {
                        if (chosen) {
                            sportListener?.invoke(null)
                        } else {
                            // Here "it" is the chip view that was clicked.
                            selectionListener?.onFilterMoreSportsClick(more.map { it.id }, it)
                        }
                    }
                )
            )
        }
        // This reset runs in a posted task, so it happens only after addView below has finished in
        // this call.
        if (isFocusable) {
            post { isFocusable = false }
        }
        addView(container)
    }

    /**
     * Expandable marks the "more" chip. It shows a chevron while unselected, and any selected chip
     * shows a close icon. Unselected plain chips show no icon.
     */
    fun createChip(tag: String?, titleText: String?, isSelected: Boolean, expandable: Boolean, focus: Boolean, onClick: (v: View) -> Unit): Chip {
        val chip = Chip(chipThemedContext)
        chip.tag = tag
        chip.text = titleText
        chip.isSelected = isSelected
        chip.isCloseIconVisible = isSelected || expandable
        chip.setCloseIconResource(
            if (expandable && !isSelected) R.drawable.ic_ds_chevrondown else R.drawable.ic_ds_close
        )
        chip.setOnSingleClickListener(onClick)
        chip.closeIconTint = chipForegroundColor
        TextViewCompat.setTextAppearance(
            chip,
            R.style.DS_Leanback_TextAppearance_Text_Normal_Primary
        )
        chip.setTextColor(chipForegroundColor)
        chip.setChipBackgroundColorResource(R.color.selector_sport_chip_filter_bg)

        val layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMarginEnd(chip.context.resources.getDimensionPixelSize(R.dimen.space_8dp))
        chip.layoutParams = layoutParams
        // Focus is requested here, before the chip is added to the container.
        if (focus) {
            chip.requestFocus()
        }
        return chip
    }

    companion object {
        /**
         * Tag of the "more" chip. It is compared with the tag remembered from the focused chip.
         */
        private const val MORE_ID = "more_id"
        /**
         * Slug of the all-sports entry, which never gets a chip.
         */
        private const val ALL_SPORTS_GENRE_SLUG = "genre/sport/all"
    }
}
