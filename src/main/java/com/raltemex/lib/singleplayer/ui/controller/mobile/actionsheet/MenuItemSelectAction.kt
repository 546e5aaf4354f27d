/*
 * Deferred end action that hands the chosen menu item to the more-actions sheet's listener, if one
 * is set.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu.MenuConfig

class MenuItemSelectAction(
    private val view: MoreActionsActionSheetView,
    private val menuItem: MenuConfig.MenuItem
) : () -> Unit {

    override fun invoke() {
        view.onMenuItemSelectedAction?.invoke(menuItem)
    }
}
