package com.raltemex.app.feature.ui.widget.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.ButtonViewBinding
import com.raltemex.lib.utils.setOnSingleClickListener

class ButtonItemView
constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    // The two-argument inflate attaches the inflated views directly into this layout.
    internal val binding = ButtonViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets action which should be performed when [ButtonItemView] is clicked.
     *
     * @param onClickAction action to perform on click
     */
    fun setOnClickAction(onClickAction: (() -> Unit)?) {
        // The listener goes on the inner button, not this layout, so only taps on the button run
        // the action. A null action makes taps do nothing.
        binding.button.setOnSingleClickListener { onClickAction?.invoke() }
    }

    /**
     * Set text of the button.
     *
     * @param text Button text
     */
    fun setText(text: String) {
        binding.button.text = text
    }
}
