/*
 * Shows one Tab as a selectable text item. setTab sets the tab's label and makes a click report
 * that tab through the callback stored by setOnTabClickListener. Selection and text colours are
 * handled by SelectableTextView.
 */
package com.raltemex.app.feature.detail.ui.mobile.tabsselector

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.SelectableTextView
import com.raltemex.lib.utils.setOnSingleClickListener

@StabilityInferred(parameters = 0)
class TabView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : SelectableTextView(context, attrs) {

    // The listener is read when a click happens, so it can be set before or after setTab.
    private var onTabClickListener: ((Tab) -> Unit)? = null

    fun setOnTabClickListener(listener: ((Tab) -> Unit)?) {
        onTabClickListener = listener
    }

    fun setTab(tab: Tab) {
        when (tab) {
            Tab.PEOPLE_ALSO_WATCHED -> {
                text = resources.getString(R.string.people_also_watched)
                // A click passes the tab given here to the stored listener, and does nothing while
                // no listener is set.
                setOnSingleClickListener { onTabClickListener?.invoke(tab) }
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    override fun setSelectedTextColor(@ColorInt color: Int?) {
        super.setSelectedTextColor(color)
    }

    override fun setUnselectedTextColor(@ColorInt color: Int?) {
        super.setUnselectedTextColor(color)
    }
}
