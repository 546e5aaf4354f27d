package com.raltemex.app.feature.ui.widget.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.ButtonLinkViewBinding
import com.raltemex.lib.utils.setOnSingleClickListener

class ButtonLinkItemView
constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    // The two-argument inflate attaches the inflated views directly into this layout.
    private val binding = ButtonLinkViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets action which should be performed when [ButtonLinkItemView] is clicked.
     *
     * @param onClickAction action to perform on click
     */
    fun setOnClickAction(onClickAction: (() -> Unit)?) {
        // The listener is set on this whole layout, not on the text, so a tap anywhere in the item
        // runs the action. A null action makes taps do nothing.
        setOnSingleClickListener { onClickAction?.invoke() }
    }

    /**
     * Set text of the button link.
     *
     * @param text Text to display
     */
    fun setText(text: String) {
        binding.text.text = text
    }
}
