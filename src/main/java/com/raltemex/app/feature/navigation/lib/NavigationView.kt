/*
 * Screen callbacks that NavigationPresenter uses when the user has no access token, plus showTab
 * for tab selection.
 */
package com.raltemex.app.feature.navigation.lib

import com.raltemex.app.feature.base.mvp.MvpView
import com.raltemex.app.feature.uiFragments.mobile.TabExtras

interface NavigationView : MvpView {

    fun showTab(tabExtras: TabExtras)

    fun showProfileManagement()

    fun showRecentlyWatched()

    fun showMyLists()
}
