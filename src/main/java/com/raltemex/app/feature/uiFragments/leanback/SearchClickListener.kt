/*
 * Selects the search item through selectMenuItem, and only when that call returns false does it
 * report a search click to the listener.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

internal class SearchClickListener(private val sideMenu: LbSideMenuView) : (View) -> Unit {
    override fun invoke(v: View) {
        val itemView = sideMenu.binding.menuItemSearch
        val handledInternally = sideMenu.selectMenuItem(itemView)
        if (!handledInternally) {
            sideMenu.clicksListener?.onSearchClick()
        }
    }
}
