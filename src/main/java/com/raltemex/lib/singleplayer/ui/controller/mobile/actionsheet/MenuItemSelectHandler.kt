/*
 * Menu item choice handler: animates the more-actions sheet away and reports the item only when
 * that animation ends.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu.MenuConfig

class MenuItemSelectHandler(private val view: MoreActionsActionSheetView) : (MenuConfig.MenuItem) -> Unit {

    override fun invoke(menuItem: MenuConfig.MenuItem) {
        view.hide(true, MenuItemSelectAction(view, menuItem))
    }
}
