package com.raltemex.lib.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.raltemex.lib.android.utils.ThemeColorIds
import com.raltemex.lib.log.AppLogger
import kotlin.math.min
import kotlin.math.roundToInt

object ColorUtils {
    private val LOG = AppLogger("ColorUtils")

    @JvmStatic
    @ColorInt
    fun convert(colorString: String?): Int {
        // Null and unparsable input both fall back to dark gray instead of throwing.
        if (colorString == null) return Color.DKGRAY
        try {
            // A missing "#" is added, so "ff0000" and "#ff0000" parse the same.
            val color = if (colorString.startsWith("#")) colorString else "#$colorString"
            return Color.parseColor(color)
        } catch (e: Exception) {
            LOG.errorWithThrowable("Invalid color to parse: $colorString", e)
        }

        return Color.DKGRAY
    }

    /**
     * Colors with relative luminance above 0.5 count as light.
     */
    @JvmStatic
    fun isLight(@ColorInt color: Int) = androidx.core.graphics.ColorUtils.calculateLuminance(color) > .5

    /**
     * Manipulates an [@ColorInt][ColorInt] int by given [factor].
     *
     * @param factor factor of luminance change, from 0 to 2 where:
     * - `0f` is completely black.
     * - `1f` is default, no change.
     * - `2f` is maximal lighting.
     */
    @JvmStatic
    @ColorInt
    fun manipulateColor(@ColorInt color: Int, factor: Float): Int {
        val a = Color.alpha(color)
        val r = (Color.red(color) * factor).roundToInt()
        val g = (Color.green(color) * factor).roundToInt()
        val b = (Color.blue(color) * factor).roundToInt()
        // Only the top is clamped. For example, factor 1.5 on red 200 gives 300, which becomes
        // 255. Alpha is kept.
        return Color.argb(a, min(r, 255), min(g, 255), min(b, 255))
    }

    /**
     * Set a color's alpha value.
     *
     * @param color        the ARGB color to set alpha component
     * @param alpha        the alpha value (the lowest byte)
     * @return the color with replaced alpha component
     */
    @JvmStatic
    fun setAlphaComponent(color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int = androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha)

    /**
     * Set a color's alpha value.
     *
     * @param color     the ARGB color to set alpha component
     * @param alpha    float-value between from 0.00 to 1.00, mapping to alpha component (the lowest byte)
     * @return         the color with replaced alpha component
     */
    @JvmStatic
    @ColorInt
    fun setAlphaToColor(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int = Color.argb((255 * alpha).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

    @JvmStatic
    @SuppressLint("PrivateResource")
    fun setLightNavigationBar(window: Window, light: Boolean) {
        // Below O_MR1 this does nothing, so the navigation bar keeps its current flags and color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val decorView = window.decorView
            if (light) {
                // The flag is set or cleared bit by bit, so other system UI flags are kept.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                window.navigationBarColor =
                    ContextCompat.getColor(window.context, ThemeColorIds.textColorId)
            } else {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                window.navigationBarColor =
                    ContextCompat.getColor(window.context, ThemeColorIds.accentColorId)
            }
        }
    }

    @JvmStatic
    @SuppressLint("PrivateResource")
    fun setLightStatusBar(window: Window, light: Boolean, statusBarTransparent: Boolean = false) {
        // Transparency wins over the light flag when choosing the color.
        window.statusBarColor = when {
            statusBarTransparent -> ContextCompat.getColor(window.context, android.R.color.transparent)
            light -> {
                ContextCompat.getColor(window.context, ThemeColorIds.textColorId)
            }
            else -> {
                ContextCompat.getColor(window.context, ThemeColorIds.primaryColorId)
            }
        }

        val decorView = window.decorView
        if (statusBarTransparent) {
            // The layout flags are only ever added here, never cleared, even on a later call with
            // statusBarTransparent false.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // This reads the visibility after the layout flags were added, so both survive the
        // assignment below.
        val visibilityFlag = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        decorView.systemUiVisibility = visibilityFlag
    }

    /**
     * Darkens the color [@ColorInt][ColorInt] int by the ratio provided by fraction.
     *
     * @param color to shade
     * @param fraction of shading ([0.0] not shaded, [1.0] completely shaded)
     */
    @JvmStatic
    @ColorInt
    fun shade(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) fraction: Float): Int {
        // All four channels, alpha included, are scaled by (1 - fraction) and truncated. For
        // example, fraction 0.25 turns red 200 into 150.
        val alpha = Color.alpha(color).toFloat() * (1 - fraction)
        val red = Color.red(color) * (1 - fraction)
        val green = Color.green(color) * (1 - fraction)
        val blue = Color.blue(color) * (1 - fraction)

        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Tints a color, a [@ColorInt][ColorInt] int, provided with a
     * fraction value by selecting a tinted color on a color-range that passes through the mid-tone value
     * from black to white.
     *
     *
     * Illustration of tinting mechanism by mixing 0-100% of white to the mid point on a line
     * between color and white.
     *
     * @param color    to tint
     * @param fraction a value from &#91;0.0-1.0&#93;
     */
    @JvmStatic
    @ColorInt
    fun tint(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        // This is linear interpolation toward 255. For example, red 100 with fraction 0.5 gives
        // 177.5, truncated to 177.
        val tRed = (red + (255 - red) * fraction).toInt()
        val tGreen = (green + (255 - green) * fraction).toInt()
        val tBlue = (blue + (255 - blue) * fraction).toInt()

        return Color.argb(Color.alpha(color), tRed, tGreen, tBlue)
    }

    /**
     * Get opposite color, for example this color is black then white is returned
     *
     * @param color to get opposite.
     * @return Int
     */
    @JvmStatic
    @ColorInt
    fun invertColor(@ColorInt color: Int): Int = color and 0xffffff.inv() or (0xffffff - (color or 0xff000000.toInt()))
}
