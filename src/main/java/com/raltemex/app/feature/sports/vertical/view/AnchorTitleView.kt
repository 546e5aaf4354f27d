/*
 * A checkable text row serves as an anchor title, with text color taken from a selector driven by
 * the checked state. The text turns bold when selected, and clicks pass through a single-click
 * listener to an optional action.
 */
package com.raltemex.app.feature.sports.vertical.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.setOnSingleClickListener

class AnchorTitleView(context: Context, attrs: AttributeSet?) : AppCompatCheckedTextView(context, attrs) {

    init {
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_row_title))
        // Both vertical paddings are 8dp, and the horizontal ones are 16dp.
        with(dpToPx(8, context).toInt()) {
            setPadding(dpToPx(16, context).toInt(), this, dpToPx(16, context).toInt(), this)
        }
    }

    fun setTitle(title: String?) {
        setText(title)
    }

    fun setAnchorSelected(selected: Boolean) {
        isChecked = selected
        // Typeface follows the checked state, so the selected title is bold.
        typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setOnAnchorTitleClickAction(action: (() -> Unit)?) {
        // A null action makes the click do nothing.
        setOnSingleClickListener {
            action?.invoke()
        }
    }
}
