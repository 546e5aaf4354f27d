/*
 * Shows the player's extra menu actions as an action sheet list. init inflates the content panel,
 * attaches a private adapter and a vertical layout manager to the RecyclerView, and hands
 * selections to MenuItemSelectHandler together with this view. setMenu replaces the rows, and
 * onMenuItemSelectedAction holds the caller's listener.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.SingleplayerStyles
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu.MenuConfig.MenuItem

class MoreActionsActionSheetView(context: Context, attrs: AttributeSet?) : ActionSheetView(context, attrs) {

    internal var onMenuItemSelectedAction: ((MenuItem) -> Unit)? = null

    private val menuList: RecyclerView
    private val menuAdapter = MenuAdapter()

    init {
        inflateContent(LayoutIds.actionSheetMoreActions).also { panel ->
            menuList = panel.findViewById(ViewIds.rvMenuItems)
        }

        menuList.run {
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        menuAdapter.setOnItemSelectedAction(MenuItemSelectHandler(this))
    }

    fun setMenu(menuItems : List<MenuItem>) {
        // No selection is passed, so the adapter marks row 0 as selected, although MenuAdapter
        // draws no selection state.
        menuAdapter.setItems(menuItems)
    }

    fun setOnMenuItemSelectedAction(action: ((MenuItem) -> Unit)?) {
        onMenuItemSelectedAction = action
    }

    private class MenuAdapter : BaseActionSheetAdapter<MenuItem>() {
        override fun onViewHolderCreated(viewHolder: ItemViewHolder) {
            // Applied once per created row, so every label uses the selected text appearance no
            // matter which row is selected.
            viewHolder.label.setTextAppearance(SingleplayerStyles.textAppearanceSelected)
        }

        override fun bindItem(item: MenuItem, viewHolder: ItemViewHolder, isSelected: Boolean) {
            viewHolder.icon.setImageResource(item.iconResId)
            viewHolder.label.setText(item.titleResId)
        }
    }
}
