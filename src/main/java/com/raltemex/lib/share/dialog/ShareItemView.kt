/*
 * Shows one share target as an icon and label in a padded horizontal row with the theme's touch
 * feedback. The icon, icon-resource and text-colour setters ignore null and keep the current
 * value, while a null name clears the label.
 */
package com.raltemex.lib.share.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.raltemex.lib.share.ShareDimens
import com.raltemex.lib.share.databinding.LayoutShareIconBinding
import com.raltemex.lib.utils.setOnSingleClickListener

internal class ShareItemView(ctx: Context) : LinearLayout(ctx) {

    private val binding = LayoutShareIconBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        orientation = LinearLayout.HORIZONTAL
        val padding = resources.getDimensionPixelSize(ShareDimens.itemPadding)
        setPadding(padding, padding, padding, padding)
        // Resolves the theme attribute to a drawable resource id so the row gets the standard
        // selectable background.
        TypedValue().also { value ->
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            setBackgroundResource(value.resourceId)
        }
    }

    fun setIcon(drawable: Drawable?) {
        drawable?.let { binding.iconImage.setImageDrawable(it) }
    }

    fun setIconRes(@DrawableRes icon: Int?) {
        icon?.let { binding.iconImage.setImageResource(it) }
    }

    fun setName(name: CharSequence?) {
        binding.textLabel.text = name
    }

    /**
     * A null action still installs a listener, so a click is consumed and does nothing.
     */
    fun setOnClickAction(action: (() -> Unit)?) {
        setOnSingleClickListener { action?.invoke() }
    }

    fun setTextColor(@ColorInt color: Int?) {
        color?.let { binding.textLabel.setTextColor(it) }
    }
}
