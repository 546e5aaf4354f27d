/*
 * Sizes a background image view from the display dimensions and loads its image. The size is
 * worked out once, in the constructor. The height is a configured fraction of the larger of the
 * available height (display height minus a bottom rail) and the display width, capped at the
 * available height. The width then follows a 1.77 ratio, capped at the display width. The stored
 * size is applied to the layout params only in onAttachedToWindow. setBackground clears the view
 * and then hands an image request to ImageLoadTask.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.raltemex.app.R
import com.raltemex.app.injection.component.ComponentHolder
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest

/**
 * Background view which resizes itself keeping 16:9 aspect ratio.
 */
class AutoResizeBackgroundView : GlideImageView {

    lateinit var deviceConfiguration: DeviceConfiguration
    val fillsWidth: Boolean
    private val height: Int
    private val width: Int

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Injection must come first: deviceConfiguration is lateinit and is read below, so reading
        // it before injection would throw.
        ComponentHolder[this].injectAutoResizeBackground(this)

        // Height is a percentage of the larger display dimension, then the width follows the 16:9 aspect ratio.
        val dimensionValue = TypedValue()
        resources.getValue(R.dimen.asset_header_height_as_percentage_of_display_largest_width, dimensionValue, true)
        val heightAsPercentage = dimensionValue.float

        val bottomRailSize = resources.getDimensionPixelSize(R.dimen.space_64dp)

        val availableHeight = deviceConfiguration.getDisplayHeight(context) - bottomRailSize
        val availableWidth = deviceConfiguration.getDisplayWidth(context)

        val desiredHeight = (heightAsPercentage * Math.max(availableHeight, availableWidth)).toInt()
        // Example: with 1000 px available height, 1920 px width and a fraction of 0.5, the desired
        // height is 960, which stays under 1000. The width is then 960 * 1.77 = 1699, which also
        // stays under 1920.
        height = if (desiredHeight > availableHeight) availableHeight else desiredHeight
        val desiredWidth = (height * ASPECT_RATIO_16_9).toInt()
        width = if (desiredWidth > availableWidth) availableWidth else desiredWidth
        val largeTablet = (deviceConfiguration.isSmallTablet && deviceConfiguration.orientation == Orientation.LANDSCAPE) || deviceConfiguration.isLargeTablet
        // True only when the width hit the display-width cap and the device is neither a large
        // tablet nor a small tablet in landscape.
        fillsWidth = (width >= availableWidth) && !largeTablet

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Apply the size computed in the constructor.
        val layoutParams = layoutParams
        // This relies on the parent having already given the view layout params by the time it is
        // attached.
        layoutParams.width = width
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    /**
     * Sets a [newBackground] image with its dominant color as the progress color.
     *
     * @param newBackground New background to set.
     */
    fun setBackground(newBackground: Background?) {
        // clear() runs even for a null background or a null URL, so those inputs leave the view
        // empty.
        clear()
        if (newBackground?.backgroundUrl != null) {
            val request: ImageRequest = ImageRequest.Builder()
                    .link(newBackground.backgroundUrl)
                    .progressColor(newBackground.dominantColor).resize(DEFAULT_SIZE)
                    .build()
            ImageLoadTask.load(this, this, request)
        }
    }

    companion object {

        private const val DEFAULT_SIZE = 2
        private const val ASPECT_RATIO_16_9 = 1.77f
    }
}
