/*
 * Tries to select menuItemMyLists; only when selectMenuItem returns false is the listener's
 * onMyListsClick called, if set.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

class MyListsMenuClickListener(
    private val sideMenuView: LbSideMenuView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!sideMenuView.selectMenuItem(sideMenuView.binding.menuItemMyLists)) {
            sideMenuView.clicksListener?.onMyListsClick()
        }
    }
}
