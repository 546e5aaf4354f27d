/*
 * Tints a SeekBar's filled progress and its thumb in one color, resolved from a color resource.
 */
package com.raltemex.lib.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object SeekbarCompat {

    fun setTint(seekBar: SeekBar, colorRes: Int) {
        // Only the progress layer of a LayerDrawable is recolored, so the track background keeps
        // its color; other drawable types and a null thumb are skipped.
        val color = ContextCompat.getColor(seekBar.context, colorRes)

        (seekBar.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        seekBar.thumb?.let { DrawableCompat.setTint(it, color) }
    }
}
