/*
 * Styles MaterialButton instances from plain color ints and icon resources, keeping no state, so
 * calls can come in any order. applyColors fills the button, stroke, text and icon from one
 * background and one foreground color. It also builds a state-dependent ripple from the foreground
 * through buildRippleColors and withAlpha. applyIconAndPadding swaps the icon and picks a left
 * padding that depends on whether an icon is present.
 */
package com.raltemex.lib.resources

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.raltemex.lib.res.R

object ButtonTintHelper {
    fun applyColors(
        button: MaterialButton,
        @ColorInt background: Int,
        @ColorInt foreground: Int
    ) {
        // The stroke takes the background color too, so the outline merges with the fill instead
        // of showing as a separate border.
        button.backgroundTintList = ColorStateList.valueOf(background)
        button.iconTint = ColorStateList.valueOf(foreground)
        button.strokeColor = ColorStateList.valueOf(background)
        button.setTextColor(foreground)

        // The ripple is rebuilt on every call, so calling again with a new foreground also updates
        // the ripple.
        button.rippleColor = buildRippleColors(button.resources, foreground)
    }

    fun setBackgroundTint(view: View, @ColorInt color: Int) {
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun applyIconAndPadding(button: MaterialButton, @DrawableRes iconRes: Int?) {
        // A null icon selects the plain padding dimension and any icon selects the icon variant;
        // the current top and bottom padding are passed through unchanged.
        val horizontalPadding = if (iconRes == null) {
            button.context.resources.getDimensionPixelSize(R.dimen.ds_component_button_horizontal_padding)
        } else {
            button.context.resources.getDimensionPixelSize(R.dimen.ds_component_button_horizontal_padding_if_icon)
        }

        button.icon = iconRes?.let { ContextCompat.getDrawable(button.context, it) }

        button.setPadding(horizontalPadding, button.paddingTop, button.paddingEnd, button.paddingBottom)
    }

    // region Extra
    private fun buildRippleColors(resources: Resources, @ColorInt foreground: Int) = with(foreground) {
        // Luminance below 0.5 gives a black ripple base and anything else gives white; only the
        // alpha then varies per state.
        val formForegroundForRipples = if (ColorUtils.calculateLuminance(this) < 0.5f) Color.BLACK else Color.WHITE
        // ColorStateList returns the color of the first state set that matches, so pressed wins
        // over focus and hover. The focused-and-hovered row has to come before the single-state
        // rows, and the empty set at the end catches every other state.
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_hovered),
                intArrayOf(),
            ),
            intArrayOf(
                formForegroundForRipples.withAlpha(ResourcesCompat.getFloat(resources, R.dimen.design_mtrl_high_ripple_pressed_alpha)),
                formForegroundForRipples.withAlpha(ResourcesCompat.getFloat(resources, R.dimen.design_mtrl_high_ripple_focused_alpha)),
                formForegroundForRipples.withAlpha(ResourcesCompat.getFloat(resources, R.dimen.design_mtrl_high_ripple_focused_alpha)),
                formForegroundForRipples.withAlpha(ResourcesCompat.getFloat(resources, R.dimen.design_mtrl_high_ripple_hovered_alpha)),
                formForegroundForRipples.withAlpha(ResourcesCompat.getFloat(resources, R.dimen.design_mtrl_high_ripple_default_alpha))
            )
        )
    }

    /**
     * Scales alpha from 0..1 to 0..255 and truncates it, so 0.5 gives 127, then replaces the alpha
     * byte and keeps the RGB values.
     */
    @ColorInt
    private fun @receiver:ColorInt Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int =
        ColorUtils.setAlphaComponent(this, (255 * alpha).toInt())
    // endregion
}
