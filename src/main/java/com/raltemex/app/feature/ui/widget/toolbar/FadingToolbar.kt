/*
 * Fades the toolbar's solid background color, and optionally its title, in step with a progress
 * from 0 to 100. A ValueAnimator is never started. It is only seeked to the progress as a play
 * time, and its animated value becomes the alpha. setFadeProgress adjusts only the alpha of the
 * installed drawable and the title. refreshAll rebuilds colors and background at construction and
 * again after each layout pass.
 */
package com.raltemex.app.feature.ui.widget.toolbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.raltemex.app.R
import com.raltemex.app.StyleableAttrIds
import com.raltemex.lib.utils.ColorUtils

open class FadingToolbar(
    context: Context,
    attrs: AttributeSet?
) : MaterialToolbar(context, attrs) {

    private var fadeEnabled = false

    /**
     * Used as the play time in milliseconds for fadeAnimator, so progress 0..100 spans the
     * animator's whole 100 ms duration.
     */
    private var fadeProgress = 0L

    private var semitransparentBackground = false

    protected val toolbarHelper = ToolbarTinter(this)

    @ColorInt
    protected var primaryTextColor: Int = ContextCompat.getColor(context, R.color.ds_color_text_primary)

    @ColorInt
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.ds_color_bg_primary)

    private var gradientBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.bg_toolbar_gradient_semitransparent)
    private var solidBackground = ColorDrawable(backgroundColor)

    /**
     * Maps play time to alpha: progress 0 gives 0 and 100 gives 255, and the animator's default
     * easing shapes the values in between.
     */
    private val fadeAnimator = ValueAnimator.ofInt(0, 255).apply {
        duration = 100
    }

    /**
     * Runs after the property initializers above, so the refreshAll call inside initAttributes
     * finds toolbarHelper, the colors and the drawables already set.
     */
    init {
        initAttributes(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Re-applies colors and background shortly after each layout pass.
        postDelayed({ refreshAll() }, 100)
    }

    /**
     * Keeping the new drawable in solidBackground lets updateOverlayAlpha change the drawn layer
     * later. In semitransparent mode it lies over the gradient; otherwise it alone is the
     * background.
     */
    private fun updateBackground() {
        val newSolidBackground = ColorDrawable(backgroundColor)
        newSolidBackground.alpha = fadeAnimator.let {
            it.currentPlayTime = fadeProgress
            it.animatedValue as Int
        }
        solidBackground = newSolidBackground

        background = when {
            semitransparentBackground -> LayerDrawable(
                arrayOf(gradientBackground, solidBackground)
            )
            else -> newSolidBackground
        }
    }

    private fun updateTitleColors() {
        var titleTextColor: Int = primaryTextColor

        // Uses the animator value from the last seek, so a seek has to come first; the icon tint
        // always keeps the opaque color.
        if (fadeEnabled) {
            titleTextColor = ColorUtils.setAlphaComponent(
                primaryTextColor,
                fadeAnimator.animatedValue as Int
            )
        }

        toolbarHelper.setTitleColor(titleTextColor)
        toolbarHelper.tintToolbar(primaryTextColor)
    }

    /**
     * Changes the alpha of the drawable already installed, without rebuilding the background; the
     * title follows only when fading is enabled.
     */
    private fun updateOverlayAlpha() {
        solidBackground.let {
            it.alpha = fadeAnimator.let { a ->
                a.currentPlayTime = fadeProgress
                a.animatedValue as Int
            }
        }

        if (fadeEnabled) {
            toolbarHelper.setTitleColor(
                ColorUtils.setAlphaComponent(
                    primaryTextColor,
                    fadeAnimator.animatedValue as Int
                )
            )
        }
    }

    fun setFadeProgress(
        @IntRange(from = 0, to = 100)
        progress: Long
    ) {
        fadeProgress = progress
        updateOverlayAlpha()
    }

    /**
     * updateOverlayAlpha goes first because it seeks the animator, and updateTitleColors reads the
     * value that seek produced.
     */
    private fun refreshAll() {
        updateOverlayAlpha()
        updateTitleColors()
        updateBackground()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                StyleableAttrIds.fadingToolbar
            )
            // Indices 0 and 1 follow the order of the styleable array; both stay false when the
            // attribute is absent or attrs is null.
            fadeEnabled = typedArray.getBoolean(0, false)
            semitransparentBackground = typedArray.getBoolean(1, false)
            typedArray.recycle()
        }

        val padding = resources.getDimensionPixelSize(R.dimen.space_8dp)
        setPadding(
            paddingLeft,
            paddingTop,
            padding,
            paddingBottom
        )

        refreshAll()
    }

    fun setSemitransparentBackgroundEnabled(enabled: Boolean) {
        this.semitransparentBackground = enabled
        updateBackground()
    }

    private companion object
}
