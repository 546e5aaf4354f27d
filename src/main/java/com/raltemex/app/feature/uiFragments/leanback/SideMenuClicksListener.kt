package com.raltemex.app.feature.uiFragments.leanback

import com.raltemex.lib.pojo.uifragments.Tab

/**
 * Explore, home, sport and my-lists callbacks come only when onMenuItemClick returns false.
 */
interface SideMenuClicksListener {

    fun onTabSelected(tab: Tab)

    fun onExploreClick()

    fun onHomeClick()

    fun onMyListsClick()

    fun onSportClick()

    fun onSearchClick()

    fun onProfileClick()

    fun onSettingsClick()

    /**
     * Clicked on an action that collapses the side menu.
     */
    fun onCollapsingActionClick()

    /**
     * Clicked on another action that collapses the side menu.
     */
    fun onSecondaryCollapsingActionClick()
}
