/*
 * Recolors a Toolbar's icons with a single color and sets its title color. tintToolbar applies a
 * SRC_IN color filter to the navigation and overflow icons. It then walks the toolbar's direct
 * children and hands each ActionMenuView to tintMenu. tintMenu filters every menu item's icon,
 * then passes each of the menu view's children to tintView, which handles item views and media
 * route buttons. Views added after a call are not touched, so the call has to come after the menu
 * is inflated.
 */
package com.raltemex.app.feature.ui.widget.toolbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.mediarouter.app.TintableMediaRouteButton

class ToolbarTinter(private val toolbar: Toolbar) {

    private fun tintView(view: View, @ColorInt color: Int) {
        // ActionMenuItemView draws its icon as a compound drawable. SRC_IN keeps the drawable's
        // shape and replaces its colors. Any other view type is left unchanged.
        when (view) {
            is ActionMenuItemView -> view.compoundDrawables.forEach { drawable ->
                drawable?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
            }
            is TintableMediaRouteButton -> {
                view.tint(color)
            }
        }

    }

    private fun tintMenu(view: ActionMenuView, @ColorInt color: Int) {
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val drawable = item.icon
            drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
        }

        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            tintView(child, color)
        }
    }

    fun tintToolbar(@ColorInt color: Int) {
        toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
        toolbar.overflowIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)

        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            // Only direct children are checked, so an ActionMenuView nested deeper in the toolbar
            // is not tinted.
            if (child is ActionMenuView) {
                tintMenu(child, color)
            }
        }
    }

    fun setTitleColor(@ColorInt color: Int) {
        toolbar.setTitleTextColor(color)
    }
}
