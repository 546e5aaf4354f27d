/*
 * Tries to select the Explore item; only when selectMenuItem returns false is the listener's
 * onExploreClick called.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

class ExploreMenuClickListener(
    private val sideMenuView: LbSideMenuView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!sideMenuView.selectMenuItem(sideMenuView.binding.menuItemExplore)) {
            sideMenuView.clicksListener?.onExploreClick()
        }
    }
}
