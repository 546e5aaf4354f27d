/*
 * Builds one Epoxy row per tab from the public fields, which the owner sets before it requests a
 * model build. A row is marked selected when its tab equals selectedTab. Clicks reach
 * onTabClickListener only when they change the selection.
 */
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
            TabViewModel()
                .id("TabViewModel_$index")
                .setOnTabClickListener {
                    val selectedTab = it
                    // Clicking the tab that is already selected changes nothing and calls no
                    // listener.
                    if (this@TabsController.selectedTab != selectedTab) {
                        this@TabsController.selectedTab = selectedTab
                        onTabClickListener?.invoke(it)
                    }
                }
                .setSelectedTextColor(selectedTextColor)
                .setUnselectedTextColor(unselectedTextColor)
                .setTab(tab)
                .setSelected(tab == selectedTab)
                .addTo(this)
        }
    }
}
