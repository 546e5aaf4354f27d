/*
 * A focusable vertical card that shows a call-to-action row. bind fills in texts, colours, an
 * optional button and one image from a CtaRowData. setDimensions sizes the image and content
 * areas, and focus changes scale the content and brighten the title. The owner supplies the focus
 * callback and click action, and bind may be called again to show different data.
 */
package com.raltemex.app.feature.ui.leanback.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltemex.app.databinding.LbCtaImageCardViewBinding
import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData
import com.raltemex.lib.resources.ButtonTintHelper
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

class CtaCardView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding = LbCtaImageCardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Invoked with the new focus state on each focus change, before the zoom animation starts;
     * null means no listener.
     */
    var onFocusChange: ((Boolean) -> Unit)? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        clipChildren = false
        orientation = VERTICAL

        // Title starts dimmed to match the unfocused state applied in onFocusChanged.
        binding.txtTitle.alpha = LOW_ALPHA
    }

    fun bind(ctaRowData: CtaRowData) {
        binding.subtitle.text = ctaRowData.subtitle
        binding.subtitle.setTextColor(ColorUtils.convert(ctaRowData.subtitleColor))

        binding.text.text = ctaRowData.text
        binding.text.setTextColor(ColorUtils.convert(ctaRowData.textColor))

        // One colour drives both the button tint and the left border, so the border is still
        // coloured when the button is gone.
        val buttonColor = ColorUtils.convert(ctaRowData.buttonColor)
        if (ctaRowData.buttonText == null) {
            binding.button.setGone()
        } else {
            binding.button.text = ctaRowData.buttonText
            ButtonTintHelper.setBackgroundTint(binding.button, buttonColor)
            binding.button.setVisible()
        }

        binding.leftBorder.setBackgroundColor(buttonColor)

        // Prefer the dedicated CTA billboard image, fall back to the first one
        val cta = ctaRowData.images?.firstOrNull { it.type == "cta_billboard" }
            ?: ctaRowData.images?.firstOrNull()
        // When there are no images, no load is started and the image view is cleared here.
        if (cta == null) binding.image.clear()
        cta?.let {
            val request = ImageRequest.Builder()
                .link(it.link)
                .progressColor(it.backgroundColor)
                .resize(Dimension.HEIGHT)
                .crop(Dimension.WIDTH)
                .build()
            ImageLoadTask.load(context, binding.image, request)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Focused content grows to 105% and lifts to z 1, and losing focus returns it to scale 1
        // and z 0, so repeated focus toggles never accumulate.
        val zoom = if (gainFocus) FOCUS_ZOOM else 1.0F
        val z = if (gainFocus) FOCUS_Z else 0.0F

        onFocusChange?.invoke(gainFocus)
        binding.containerContent.animate()
            .scaleX(zoom)
            .scaleY(zoom)
            .z(z)

        binding.txtTitle.alpha = if (gainFocus) HIGH_ALPHA else LOW_ALPHA
    }

    /**
     * first is width and second is height; the left border takes only the height, so it spans the
     * card's height while keeping its own width.
     */
    fun setDimensions(pair: Pair<Int, Int>) {
        binding.image.layoutParams = binding.image.layoutParams.apply {
            width = pair.first
            height = pair.second
        }
        binding.leftBorder.layoutParams = binding.leftBorder.layoutParams.apply {
            height = pair.second
        }
        binding.contentLayout.layoutParams = binding.contentLayout.layoutParams.apply {
            width = pair.first
            height = pair.second
        }
    }

    fun setOnClickAction(action: (() -> Unit)?) {
        // A null action still installs a listener whose click does nothing.
        setOnSingleClickListener {
            action?.invoke()
        }
    }

    fun setTitle(title: String?) {
        binding.txtTitle.text = title
    }

    companion object {
        private const val FOCUS_ZOOM = 1.05F
        private const val FOCUS_Z = 1f

        private const val HIGH_ALPHA = 1F
        private const val LOW_ALPHA = 0.4F
    }
}
