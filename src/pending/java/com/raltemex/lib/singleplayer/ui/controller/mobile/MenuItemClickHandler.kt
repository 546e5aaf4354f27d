/*
 * Adapts the view's default menu handling into a function type, so a menu can invoke it directly
 * with the selected item.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu.MenuConfig

internal class MenuItemClickHandler(private val view: MobileControllerView) :
    (MenuConfig.MenuItem2) -> Unit {

    fun onMenuItemSelected(menuItem: MenuConfig.MenuItem2) {
        view.applyMenuItemDefault(menuItem)
    }

    override fun invoke(item: MenuConfig.MenuItem2) {
        onMenuItemSelected(item)
    }
}
