package com.raltemex.app.feature.ui.widget.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeRowMenuViewBinding
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

class RowMenuItemView
constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    internal val binding = MergeRowMenuViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Update text of the row menu item.
     */
    fun setTitle(title: String?) {
        binding.txtTitle.text = title
    }

    /**
     * Sets menu item icon.
     */
    fun setIconResId(iconResId: Int) {
        binding.icon.setImageResource(iconResId)
    }

    /**
     * Sets action which should happen after click.
     */
    fun setOnClickAction(onClickAction: (() -> Unit)?) {
        // The listener covers the whole row, so taps on the icon and badge also run the action. A
        // null action makes taps do nothing.
        setOnSingleClickListener { onClickAction?.invoke() }
    }

    /**
     * Set extra margin at the bottom.
     */
    fun setExtraMargin(extraMarginBottom: Int?) {
        // New params replace any the parent set. Width becomes match parent, height becomes wrap
        // content, and the other margins become zero.
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A null value gives a bottom margin of zero.
        params.setMargins(0, 0, 0, extraMarginBottom ?: 0)
        layoutParams = params
    }

    /**
     * Sets title color according to whether the row menu item is disabled.
     */
    fun setDisabledColor(disabled: Boolean?) {
        // Null is treated as enabled. Only true picks the secondary color.
        binding.txtTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (disabled == true) R.color.ds_color_text_secondary else R.color.ds_color_text_primary
            )
        )
    }

    /**
     * Sets the title colour from a colour resource. 0 keeps the colour setDisabledColor set.
     */
    fun setTitleColorRes(colorRes: Int) {
        if (colorRes != 0) binding.txtTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Update badge with notifications count.
     */
    fun setNotificationsCount(count: Int) {
        // Zero or a negative count hides the badge. The old number stays in the text but is not
        // shown.
        if (count > 0) {
            binding.txtBadge.text = count.toString()
            binding.txtBadge.setVisible()
        } else {
            binding.txtBadge.setGone()
        }
    }

    /**
     * Reset extra margin that was potentially set from previous call of [setExtraMargin].
     */
    fun resetExtraMargin() {
        // This also replaces the layout params, the same way setExtraMargin does.
        setExtraMargin(0)
    }
}
