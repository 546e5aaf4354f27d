package com.raltemex.app.feature.sports.leanback

import androidx.appcompat.view.ContextThemeWrapper
import com.raltemex.app.R

/**
 * Provides a ContextThemeWrapper with the Material Components theme for the filter view.
 */
class FilterThemeWrapperProvider(
        private val filterView: NewSportsFilterView
) : () -> ContextThemeWrapper {
    /**
     * Every call creates a new wrapper that puts the Material Components theme over the view's
     * context.
     */
    override fun invoke(): ContextThemeWrapper =
            ContextThemeWrapper(filterView.context, R.style.Theme_MaterialComponents)
}
