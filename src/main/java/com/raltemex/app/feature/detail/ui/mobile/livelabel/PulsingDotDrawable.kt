/*
 * Draws a red filled circle whose alpha is driven by an endlessly reversing animator. Each
 * animation update sets the paint alpha and invalidates the drawable, so draw repaints at the new
 * transparency. The animator starts on construction, is cancelled when the drawable becomes
 * invisible, and starts again when it becomes visible.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class PulsingDotDrawable : Drawable() {
    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val animator: ValueAnimator

    init {
        val animationDuration = 500L
        // Alpha fades from 255 to 0 in 500 ms, then reverses, so each full pulse lasts 1 s and
        // repeats while the drawable is visible.
        animator = ValueAnimator.ofInt(255, 0).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = animationDuration
            addUpdateListener { updateAlpha(it) }
        }
        animator.start()
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // The result from super is returned so callers still learn whether visibility actually
        // changed.
        val changed = super.setVisible(visible, restart)
        if (visible) {
            // The isStarted check keeps a running pulse from being restarted on repeated visible
            // calls.
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
        return changed
    }

    private fun updateAlpha(animator: ValueAnimator) {
        // The cast holds because the animator was built with ofInt.
        val alpha = animator.animatedValue as Int
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bound = bounds
        // A full 360° sweep with useCenter fills the whole bounds as a circle, or as an ellipse
        // when the bounds are not square.
        val rectF = RectF(bound.left.toFloat(), bound.top.toFloat(), bound.right.toFloat(), bound.bottom.toFloat())
        val arcStart = 0F
        val arcSweep = 360F
        val useCenter = true
        canvas.drawArc(rectF, arcStart, arcSweep, useCenter, paint)
    }

    /**
     * Alpha set from outside is ignored, so only the animator controls transparency; colour
     * filters are likewise ignored.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Reported as translucent because the alpha keeps changing between 0 and 255.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
