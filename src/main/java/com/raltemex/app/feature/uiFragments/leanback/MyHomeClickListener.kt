/*
 * For the My Home item, it selects that item through selectMenuItem, and only when that call
 * returns false does it report a settings click to the listener.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

internal class MyHomeClickListener(private val sideMenu: LbSideMenuView) : (View) -> Unit {
    override fun invoke(v: View) {
        val itemView = sideMenu.binding.menuItemMyHome
        val handledInternally = sideMenu.selectMenuItem(itemView)
        if (!handledInternally) {
            sideMenu.clicksListener?.onSettingsClick()
        }
    }
}
