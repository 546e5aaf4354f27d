/*
 * Collapses the side menu, then reports onSecondaryCollapsingActionClick to the clicks listener
 * when one is set.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.view.View

class SecondaryCollapsingActionClickListener(
        private val sideMenuView: LbSideMenuView
) : (View) -> Unit {

    override fun invoke(it: View) {
        sideMenuView.setExpandedState(false)
        sideMenuView.clicksListener?.onSecondaryCollapsingActionClick()
    }
}
