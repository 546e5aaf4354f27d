/*
 * Reports the name, refresh rate and resolution of the first display the display manager lists,
 * each null when no display is found. It combines resolution with a codec check to decide 4K HEVC
 * support.
 */
package com.raltemex.lib.utils

import android.content.Context
import android.graphics.Point
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import com.google.android.exoplayer2.util.Util
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

class DisplayHelper(private val context: Context) {

    private fun getDisplay(): Display? =
        DisplayManagerCompat.getInstance(context).displays.firstOrNull()

    fun getName(): String? = getDisplay()?.name

    fun getRefreshRate(): Float? =
        getDisplay()?.refreshRate?.let {
            // Going through the float's string form keeps binary fraction noise out of the
            // rounding. HALF_DOWN rounds exact halves down, so 59.95 gives 59.9.
            BigDecimal(it.toString()).setScale(1, RoundingMode.HALF_DOWN)?.toFloat()
        }

    fun getResolution(): Point? =
        getDisplay()?.let { Util.getCurrentDisplayModeSize(context, it) }

    val refreshRate: Float?
        @JvmName("refreshRate") get() = getRefreshRate()

    val resolution: Point?
        @JvmName("resolution") get() = getResolution()

    /**
     * Uses the longer side, so 2160x3840 also passes. The result is false when no resolution is
     * available.
     */
    fun hasFullyHevc4kSupport(secure: Boolean): Boolean =
        getResolution()?.let { max(it.x, it.y) >= RESOLUTION_4K && MediaCodecUtils.hasHevc4kSupport(secure) } == true

    companion object {
        private const val RESOLUTION_4K = 3840
    }
}
