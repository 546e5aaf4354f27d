package com.raltemex.app.feature.detail.ui.mobile.tabsselector

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyController

@StabilityInferred(parameters = 0)
public class TabsController : EpoxyController() {

    var tabs: List<Tab>? = null
    var selectedTab: Tab? = null
    var onTabClickListener: ((Tab) -> Unit)? = null
    var selectedTextColor: Int? = null
    var unselectedTextColor: Int? = null

    override fun buildModels() {
        tabs?.forEachIndexed { index, tab ->
            TabViewModel_()
                .id("TabViewModel_$index")
                .onTabClickListener {
                    val selectedTab = it
                    // A click on the already selected tab is ignored. Otherwise the selection is
                    // recorded so the next build marks this tab selected.
                    if (this@TabsController.selectedTab != selectedTab) {
                        this@TabsController.selectedTab = selectedTab
                        onTabClickListener?.invoke(it)
                    }
                }
                .selectedTextColor(selectedTextColor)
                .unselectedTextColor(unselectedTextColor)
                .tab(tab)
                .selected(tab == selectedTab)
                .addTo(this)
        }
    }
}
