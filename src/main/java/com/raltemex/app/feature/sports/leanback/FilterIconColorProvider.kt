package com.raltemex.app.feature.sports.leanback

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.raltemex.app.R

/**
 * Provides the icon color state list for the competition filter.
 */
class FilterIconColorProvider(
        private val filterView: NewSportsFilterView
) : () -> ColorStateList? {

    /**
     * Resolved from the view's context on every call. The result may be null.
     */
    override fun invoke(): ColorStateList? = ContextCompat.getColorStateList(
            filterView.context,
            R.color.selector_icon_lb_competition_filter
    )
}
