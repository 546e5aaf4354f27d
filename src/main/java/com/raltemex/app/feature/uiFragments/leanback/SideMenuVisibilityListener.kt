package com.raltemex.app.feature.uiFragments.leanback

/**
 * Interface for listening for expand state changes of the side menu.
 */
interface SideMenuVisibilityListener {

    /**
     * Side menu view current expand state changed.
     */
    fun onExpandedChanged(expanded: Boolean)
}
