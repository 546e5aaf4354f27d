/*
 * Tries to select menuItemSport; onSportClick reaches the clicks listener only when selectMenuItem
 * returns false.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

class SportMenuClickListener(
    private val sideMenuView: LbSideMenuView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!sideMenuView.selectMenuItem(sideMenuView.binding.menuItemSport)) {
            sideMenuView.clicksListener?.onSportClick()
        }
    }
}
