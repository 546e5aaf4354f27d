/*
 * Button that, when its roundBackgroundEnabled attribute is true, draws each icon as a bitmap
 * layered over a circular background drawable. init reads the attribute and moves the XML icon
 * tint into savedIconTint, so the button does not tint the whole layered drawable. setIcon then
 * applies that saved color to the glyph layer alone. With the flag off, or for a null icon,
 * setIcon passes the drawable straight to MaterialButton.
 */
package com.raltemex.lib.resources.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.button.MaterialButton
import com.raltemex.lib.res.R

open class MaterialIconButton constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {
    private var roundBackgroundEnabled = false
    private var backgroundDrawable: Drawable? = null
    private var savedIconTint: ColorStateList? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_circle_material_button_primary)
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaterialIconButton)
            roundBackgroundEnabled = styledAttributes.getBoolean(R.styleable.MaterialIconButton_roundBackgroundEnabled, false)
            styledAttributes.recycle()
        }
        if (roundBackgroundEnabled) {
            // Only the default color of this saved tint is used later, so state-specific tint
            // colors never reach the glyph.
            savedIconTint = iconTint
            iconTint = null
            iconTintMode = PorterDuff.Mode.SRC_IN
        }
    }

    override fun setIcon(icon: Drawable?) {
        if (icon == null) {
            super.setIcon(icon)
        } else if (roundBackgroundEnabled) {
            // The icon is rasterised at its intrinsic size into a new BitmapDrawable, so the color
            // filter below changes only this copy.
            val image = DrawableCompat.wrap(icon).mutate().toBitmap().drawable(context)
            savedIconTint?.let {
                image.mutate().colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(it.defaultColor, BlendModeCompat.SRC_IN)
            }

            super.setIcon(
                LayerDrawable(
                    arrayOf(backgroundDrawable, image)
                ).filledOutCircleSize { context.resources.getDimensionPixelSize(R.dimen.space_4dp) }
            )
        } else {
            super.setIcon(icon)
        }
    }

    // region Extra
    private fun LayerDrawable.filledOutCircleSize(insetProvider: () -> Int) = apply {
        val insetOfBackgroundLayer = insetProvider()
        // Layer 1 is the icon, so the inset shrinks the glyph on every side, while the circle at
        // layer 0 fills the full bounds around it.
        setLayerInset(1, insetOfBackgroundLayer, insetOfBackgroundLayer, insetOfBackgroundLayer, insetOfBackgroundLayer)
    }

    private fun Bitmap.drawable(context: Context) = BitmapDrawable(context.resources, this)
    // endregion
}
