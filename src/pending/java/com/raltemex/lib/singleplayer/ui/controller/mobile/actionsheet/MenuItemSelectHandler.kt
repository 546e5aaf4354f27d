package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu.MenuConfig

class MenuItemSelectHandler(private val view: MoreActionsActionSheetView) : (MenuConfig.MenuItem2) -> Unit {

    /**
     * The menu item is passed on only after the sheet has finished hiding.
     */
    override fun invoke(menuItem: MenuConfig.MenuItem2) {
        view.hide(true, MenuItemSelectAction(view, menuItem))
    }
}
