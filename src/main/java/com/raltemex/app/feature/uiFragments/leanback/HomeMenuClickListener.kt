/*
 * Tries to select the Home item; only when selectMenuItem returns false does the listener get
 * onHomeClick.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

class HomeMenuClickListener(
    private val sideMenuView: LbSideMenuView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!sideMenuView.selectMenuItem(sideMenuView.binding.menuItemHome)) {
            sideMenuView.clicksListener?.onHomeClick()
        }
    }
}
