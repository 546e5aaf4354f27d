/*
 * Collapses the side menu, then tells its clicks listener, if set, about the collapsing action.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

class CollapsingActionClickListener(
        private val sideMenuView: LbSideMenuView
) : (View) -> Unit {

    override fun invoke(it: View) {
        sideMenuView.setExpandedState(false)
        sideMenuView.clicksListener?.onCollapsingActionClick()
    }
}
