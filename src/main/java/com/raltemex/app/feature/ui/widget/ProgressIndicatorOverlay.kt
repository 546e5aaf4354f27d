package com.raltemex.app.feature.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeProgressIndicatorBinding
import com.raltemex.lib.utils.setVisible

/**
 * Used to show overlay over content blocking user from interacting with underlying views. Limited to only one message.
 */
class ProgressIndicatorOverlay constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = MergeProgressIndicatorBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    /**
     * This is public and can run again after construction. Each call reapplies the background,
     * elevation and transition and resets the message from attrs.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Make it to act as a real view, intercepting touches. Otherwise touches would be shared with underlying views.
        isClickable = true
        // This animates child changes such as showing or hiding the message.
        layoutTransition = LayoutTransition()
        setBackgroundResource(R.color.color_loading_overlay)

        // Make it appear upon other views
        ViewCompat.setElevation(this, 20.0f)

        (context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressIndicatorOverlay, 0, 0)).apply {
            try {
                // Index 0 is the first attribute in the ProgressIndicatorOverlay styleable. When
                // it is unset, getString returns null and the message is cleared.
                binding.messageText.text = getString(0)
            } finally {
                // The TypedArray is recycled even if setting the text throws.
                recycle()
            }
        }
    }

    fun setMessage(message: String) {
        binding.messageText.text = message
    }

    fun setMessageVisible(visible: Boolean) {
        binding.messageText.setVisible(visible)
    }

    fun setMessage(@StringRes textResId: Int) {
        binding.messageText.setText(textResId)
    }
}
