/*
 * A vertical LinearLayout that inflates the competition filter layout and fills its container with
 * up to nine CompetitionFilterView items, each followed by a spacer of computed width. setFilters
 * rebuilds the whole row, and focus goes back to the item whose id matches the child that was
 * focused before. Clicks forward the item's filter to the listener, and the first item collapses
 * the home side menu on DPAD left.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.LbSportCompetitionFilterViewBinding
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity

class SportsFilterListView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    /**
     * The layout is attached under this view as its parent.
     */
    val binding: LbSportCompetitionFilterViewBinding = LbSportCompetitionFilterViewBinding
        .inflate(LayoutInflater.from(getContext()), this)

    /**
     * While null, clicks on items do nothing.
     */
    private var onFilterSelected: ((FilterViewState) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Assigned in the next init block. For example, a 1920px screen with 48px side padding (96
     * total) and an 80px menu gives 1744; 1744 / 9 = 193, and with a 120px filter the spacer is
     * 73px.
     */
    private val columnWidth: Int

    init {
        // Count padding
        val sideMenuTotalPadding = resources.getDimensionPixelSize(R.dimen.lb_home_side_menu_left_padding) * 2
        // Get menu width
        val sideMenuWidth = resources.getDimensionPixelSize(R.dimen.lb_home_side_menu_width_collapsed)
        // Final width = whole screen width - padding - width of side navigation
        val totalWidth = context.resources.displayMetrics.widthPixels - sideMenuTotalPadding - sideMenuWidth
        val filterWidth = resources.getDimensionPixelSize(R.dimen.lb_sport_competition_filter_size)
        // At most nine filters are shown; the spacer after each one fills the rest of its share of the width
        columnWidth = totalWidth / 9 - filterWidth
    }

    fun setOnFilterSelectedListener(listener: ((FilterViewState) -> Unit)?) {
        onFilterSelected = listener
    }

    fun setFilters(list: List<FilterViewState.Competition>?) {
        // Items are tagged with filter ids, while spacers have no tag, so a focused spacer gives
        // null here.
        val restoreFocus = (binding.containerCompetitions.focusedChild?.tag as? String)
        if (restoreFocus != null) {
            // The list takes focus itself while its children are removed and recreated.
            isFocusable = true
            requestFocus()
        }
        binding.containerCompetitions.removeAllViews()
        // A null list leaves the container empty, and any filters after the ninth are dropped.
        list?.take(9)?.forEachIndexed { index, filter ->
            val competitionView = CompetitionFilterView(context).apply {
                isSelected = filter.isSelected
                tag = filter.id
                setFilter(filter)
                setOnClickAction {
                    onFilterSelected?.invoke(filter)
                }
                // Only the leftmost item gets the key handler that collapses the side menu.
                if (index == 0) {
                    setOnKeyListener { v, keyCode, event ->
                        handleFilterKey(this@apply, v, keyCode, event)
                    }
                }
            }
            binding.containerCompetitions.addView(competitionView)
            val divider = View(context).apply {
                layoutParams = LayoutParams(columnWidth, 1)
            }
            binding.containerCompetitions.addView(divider)
            // If no rebuilt item matches, focus stays on the list itself.
            if (filter.id == restoreFocus) {
                competitionView.requestFocus()
            }
        }
        // Clearing the temporary focusability is posted, so it runs after the current pass has
        // handed focus to the restored child.
        if (isFocusable) {
            post {
                isFocusable = false
            }
        }
    }

    companion object {

        /**
         * DPAD left is consumed for both down and up, but the menu collapses only on down and only
         * inside a HomeActivity. Other keys return false and keep their default handling.
         */
        fun handleFilterKey(filterListView: CompetitionFilterView, view: View, keyCode: Int, event: KeyEvent): Boolean {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        (filterListView.context as? HomeActivity)?.collapseSideMenu()
                    }
                    return true
                }
            }
            return false
        }
    }
}
