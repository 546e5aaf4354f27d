/*
 * A horizontal RecyclerView of tabs, driven by TabsController. Callers set tabs, selectedTab, the
 * colours and onTabSelectedListener, then call render. render copies these values into the
 * controller and asks it to rebuild, so nothing changes on screen until render runs.
 */
package com.raltemex.app.feature.detail.ui.mobile.tabsselector

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class TabsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    var tabs: List<Tab>? = null
    var selectedTab: Tab? = null

    @ColorInt
    var selectedTextColor: Int? = null

    @ColorInt
    var unselectedTextColor: Int? = null

    var onTabSelectedListener: ((Tab) -> Unit)? = null

    val controller = TabsController()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = controller.adapter
        // Turns off item animations when rows are rebound.
        itemAnimator = null
    }

    fun render() {
        // If nothing is selected yet, the first tab is chosen and reported. For example,
        // [PEOPLE_ALSO_WATCHED] selects and reports PEOPLE_ALSO_WATCHED. An empty or null list
        // leaves the selection null and reports nothing.
        if (selectedTab == null) {
            selectedTab = tabs?.firstOrNull()
            selectedTab?.let { onTabSelectedListener?.invoke(it) }
        }
        controller.apply {
            this.selectedTextColor = this@TabsView.selectedTextColor
            this.unselectedTextColor = this@TabsView.unselectedTextColor
            this.tabs = this@TabsView.tabs
            this.selectedTab = this@TabsView.selectedTab
            onTabClickListener = this@TabsView.onTabSelectedListener
        }.requestModelBuild()
    }
}
