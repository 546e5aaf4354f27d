/*
 * Shows a horizontal, centred row of buttons, one per MenuItem from MenuConfig.buildItems, and
 * reports taps through a single replaceable callback.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.utils.setOnSingleClickListener

internal class PlayerMenuView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var onMenuItemSelectedAction: ((MenuConfig.MenuItem) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Removes every existing button first, so calling this again rebuilds the whole row. Submenus
     * are not drawn here: a tap on the more-actions button just passes that item, with its
     * submenu, to the callback.
     */
    fun setMenu(menuItems: List<MenuConfig.MenuItem>) {
        removeAllViews()
        menuItems.forEach { menuItem ->
            (LayoutInflater.from(context).inflate(LayoutIds.playerMenuItem, this, false) as MaterialButton).run {
                setIconResource(menuItem.iconResId)
                setText(menuItem.titleResId)
                tag = menuItem.id
                // The callback is read at tap time, so an action set after setMenu still receives
                // the taps.
                setOnSingleClickListener {
                    onMenuItemSelectedAction?.invoke(menuItem)
                }
                addView(this)
            }
        }
    }

    fun setOnMenuItemSelectedAction(action: ((MenuConfig.MenuItem) -> Unit)?) {
        onMenuItemSelectedAction = action
    }
}
