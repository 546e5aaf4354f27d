/*
 * A checkable text label for a selection row. It styles itself with the row-title background and
 * text-colour selectors and fixed padding, shows the text passed to setLabel, and forwards single
 * clicks to an action the caller supplies. The click handler never changes the checked state, so
 * the owner decides which label is checked through setLabelSelected.
 */
package com.raltemex.app.feature.sports.view.widget.selection

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.setOnSingleClickListener

internal class LabelView(context: Context,
                         attrs: AttributeSet?
) : AppCompatCheckedTextView(context, attrs) {

    /**
     * A null action makes clicks do nothing. The click listener reads this field on each tap, so
     * the action can be swapped or cleared later without re-registering the listener.
     */
    private var onLabelClickAction: (() -> Unit)? = null

    init {
        setOnSingleClickListener {
            onLabelClickAction?.invoke()
        }

        setBackgroundResource(R.drawable.selector_bg_row_title)
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_row_title))

        // 8dp vertical and 16dp horizontal, converted to pixels; toInt drops any fraction.
        val padding = 8.dpToPx(context).toInt()
        val paddingHorizontal = 16.dpToPx(context).toInt()
        setPadding(paddingHorizontal, padding, paddingHorizontal, padding)
    }

    fun setLabel(label: String?) {
        text = label
    }

    /**
     * Sets the checked state of the label without triggering the click action.
     */
    fun setLabelSelected(selected: Boolean) {
        isChecked = selected
    }

    fun setOnLabelClickAction(action: (() -> Unit)?) {
        onLabelClickAction = action
    }
}
