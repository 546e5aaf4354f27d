/*
 * Shows one of three label layouts over content: a single label on the right, a left and right
 * pair, or a live label. setOverlayLabel sets which of the three label views are visible and gives
 * them their text, backgrounds and an optional check icon. The icon appears only when the label's
 * starred flag is true.
 */
package com.raltemex.app.feature.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.raltemex.app.R
import com.raltemex.app.databinding.OverlayLabelBinding
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

class OverlayLabelView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    sealed class OverlayLabel {
        abstract val starred: Boolean

        data class Single(override val starred: Boolean, val text: String) : OverlayLabel()
        data class Dual(override val starred: Boolean, val text1: String, val text2: String) :
            OverlayLabel()

        data class Live(override val starred: Boolean) : OverlayLabel()
    }

    private val binding = OverlayLabelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null label returns early, so whatever label was shown before stays on screen.
     */
    fun setOverlayLabel(overlayLabel: OverlayLabel?) {
        if (overlayLabel == null) {
            return
        }
        // The icon is loaded once from the starred flag and placed on the left side of the first
        // label in the chosen layout.
        val starDrawable = if (overlayLabel.starred) {
            AppCompatResources.getDrawable(context, R.drawable.ic_ds_check)
        } else {
            null
        }
        when (overlayLabel) {
            is OverlayLabel.Single -> {
                binding.labelRight.setBackgroundResource(R.drawable.bg_overlay_label)
                binding.labelRight.text = overlayLabel.text
                binding.labelRight.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
                binding.labelLeft.setGone()
                binding.labelRight.setVisible()
                binding.labelLive.setGone()
            }
            is OverlayLabel.Dual -> {
                binding.labelLeft.setBackgroundResource(R.drawable.bg_overlay_label_left)
                binding.labelLeft.text = overlayLabel.text1
                binding.labelLeft.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
                binding.labelRight.setBackgroundResource(R.drawable.bg_overlay_label_right)
                binding.labelRight.text = overlayLabel.text2
                // Clears any icon that an earlier Single label may have left on the right label.
                binding.labelRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.labelLeft.setVisible()
                binding.labelRight.setVisible()
                binding.labelLive.setGone()
            }
            is OverlayLabel.Live -> {
                binding.labelLive.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
                binding.labelLeft.setGone()
                binding.labelRight.setGone()
                binding.labelLive.setVisible()
            }
        }
    }
}
