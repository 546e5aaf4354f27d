/*
 * Underlined text view with vertical padding that shows a label and runs a settable action when
 * tapped, using setOnSingleClickListener.
 */
package com.raltemex.app.feature.downloads.v2.epoxy

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.raltemex.app.R
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.setOnSingleClickListener

class ReviewDownloadView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        // The listener reads the field at click time, so an action set later through
        // setOnLabelClickAction is still used; with no action set, a tap does nothing.
        setOnSingleClickListener {
            onLabelClickAction?.invoke()
        }

        setBackgroundResource(R.drawable.selector_text_background_button_semitransparent)

        val padding = 8.dpToPx(context).toInt()
        setPadding(0, padding, 0, padding)

        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setLabel(labelId: CharSequence?) {
        text = labelId
    }

    fun setOnLabelClickAction(onLabelClickAction: (() -> Unit)?) {
        this.onLabelClickAction = onLabelClickAction
    }

    private var onLabelClickAction: (() -> Unit)? = null
}
