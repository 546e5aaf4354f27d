/*
 * Collapses the side menu, then reports a profile click to its listener if one is set.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

internal class CollapseClickListener(private val sideMenu: LbSideMenuView) : (View) -> Unit {
    override fun invoke(view: View) {
        sideMenu.expanded = false
        sideMenu.clicksListener?.onProfileClick()
    }
}
