/*
 * Shows a call-to-action row built from `CtaRowData`: a background image, subtitle, optional body
 * text, and a button. The button's colour is also used for a left border strip. `setData` rebinds
 * every part on each call, and `setOnClickAction` wires the whole row.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.RowCtaViewBinding
import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData
import com.raltemex.lib.resources.ButtonTintHelper
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setOnSingleClickListener

class DetailCellView(context: Context) : LinearLayout(context) {

    private val binding = RowCtaViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The row gets 16dp padding on both sides, 8dp on top, and none at the bottom.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.space_16dp),
            resources.getDimensionPixelSize(R.dimen.space_8dp),
            resources.getDimensionPixelSize(R.dimen.space_16dp),
            0
        )
    }

    fun setData(data: CtaRowData?) {
        // Clearing before the null check means a null `data` still removes the previous image.
        binding.imgBackground.clear()

        if (data == null) return

        // Prefers the mobile CTA billboard image, falling back to the first image
        val image =
            data
                .images
                ?.let { images ->
                    images.firstOrNull { image -> image.type == "cta_billboard_mobile" } ?: images.firstOrNull()
                }

        // No load happens if `images` is null or empty, or if the chosen image has no link. In
        // that case the image view stays cleared.
        if (image?.link != null) {
            ImageLoadTask.load(
                this,
                binding.imgBackground,
                request = ImageRequest.Builder()
                    .link(image.link)
                    .progressColor(image.backgroundColor)
                    .disableTransform(true)
                    .build()
            )
        }

        binding.subtitle.text = data.subtitle
        binding.subtitle.setTextColor(ColorUtils.convert(colorString = data.subtitleColor))

        // The binding field is nullable, so this view may be missing in some layout variants. When
        // it is missing, both of these calls are skipped.
        binding.text?.text = data.text
        binding.text?.setTextColor(ColorUtils.convert(colorString = data.textColor))

        binding.button.text = data.buttonText

        // This colour is converted once and used for both the button tint and the left border, so
        // the two always match.
        val colorButton = ColorUtils.convert(colorString = data.buttonColor)

        ButtonTintHelper
            .applyColors(binding.button, colorButton, ContextCompat.getColor(context, R.color.ds_color_text_primary))

        binding.leftBorder.setBackgroundColor(colorButton)
    }

    /**
     * A listener is always set. With a null action, clicks do nothing.
     */
    fun setOnClickAction(action: (() -> Unit)?) {
        this.setOnSingleClickListener { action?.invoke() }
    }
}
