/*
 * Draws a repeating circular pulse: a child circle view grows from a start radius to a pulse
 * radius while fading from opaque to transparent. Attributes are read once during construction,
 * and the paint is built first because the ripple view draws with it, then the ripple view, then
 * the animators that target it. startPulse and stopPulse toggle one shared AnimatorSet, guarded by
 * the started flag. In the layout editor construction stops early and the lateinit fields stay
 * unset. The ripple view is added in the constructor, before any children declared in XML, so it
 * draws behind them.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setVisible

/**
 * Simple circular pulse
 */
class RipplePulseLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    // animating view
    private lateinit var rippleView: RippleView
    // animation
    private lateinit var animatorSet: AnimatorSet
    // active state variable
    private var started = false

    //pulse color
    private lateinit var paint: Paint

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        if (isInEditMode) {
            return
        }

        // Attributes are read by position: 0 duration, 1 pulse radius, 2 color, 3 style, 4 start
        // radius, 5 stroke width.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RipplePulseLayout)
        val paintColor = typedArray.getColor(
            2,
            ContextCompat.getColor(context, android.R.color.holo_blue_bright)
        )
        // measuredWidth is still 0 while the constructor runs, so without the attribute both this
        // fallback and the start radius fallback give 0.
        val pulseRadius = typedArray.getDimension(
            1,
            (measuredWidth * 2).toFloat()
        )
        val startRadius = typedArray.getDimension(
            4,
            measuredWidth.toFloat()
        )
        val strokeWidth = typedArray.getDimension(
            5,
            4f
        )
        // Duration is in milliseconds, 3000 by default.
        val duration = typedArray.getInteger(
            0,
            DEFAULT_DURATION
        )

        var style = typedArray.getString(3)
        // A missing or empty style means fill; only a value equal to STYLE_STROKE gives an
        // outline.
        if (TextUtils.isEmpty(style)) {
            style = STYLE_FILL
        }

        // The order matters: the ripple view needs the paint, and the animators need the ripple
        // view.
        createPaint(paintColor, style!!, strokeWidth)
        addRippleView(pulseRadius, startRadius, strokeWidth)
        createAnimators(startRadius, pulseRadius, duration)

        typedArray.recycle()
    }

    @SuppressLint("AnimatorKeep")
    private fun createAnimators(startRadius: Float, pulseRadius: Float, duration: Int) {
        animatorSet = AnimatorSet()

        // ObjectAnimator finds "radius" by name through RippleView.setRadius, so renaming that
        // method stops the animation.
        val scale: ValueAnimator = ObjectAnimator.ofFloat(rippleView, "radius", startRadius, pulseRadius)
        // Both animators repeat forever, so the set never ends on its own; only stopPulse ends it.
        scale.repeatCount = ObjectAnimator.INFINITE

        val alpha: ValueAnimator = ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f)
        alpha.repeatCount = ObjectAnimator.INFINITE

        animatorSet.duration = duration.toLong()
        // A factor of 2 makes the ring grow quickly at first and then slow down.
        animatorSet.interpolator = DecelerateInterpolator(2f)
        animatorSet.playTogether(scale, alpha)
    }

    private fun createPaint(paintColor: Int, style: String, strokeWidth: Float) {
        paint = Paint()
        paint.color = paintColor
        paint.isAntiAlias = true

        if (style == STYLE_STROKE) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        } else {
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
        }
    }

    private fun addRippleView(pulseRadius: Float, startRadius: Float, strokeWidth: Float) {
        rippleView = RippleView(context, paint, startRadius)
        // Starts transparent; the alpha animator takes it from 1 to 0 on each cycle.
        rippleView.alpha = 0f

        /*calculate overlapping view size*/
        val size = ((pulseRadius + strokeWidth).toInt()) * 2
        val params = LayoutParams(size, size)
        params.gravity = Gravity.CENTER

        addView(rippleView, params)
        // Stays hidden until startPulse.
        rippleView.visibility = INVISIBLE
    }

    /**
     * Start pulse animation
     */
    fun startPulse(initialDelay: Long = 0) {
        // Repeat calls while running are ignored, so the initial delay of a second call has no
        // effect.
        if (started) {
            return
        }

        rippleView.setVisible()

        animatorSet.startDelay = initialDelay
        animatorSet.start()
        started = true
    }

    /**
     * Stop pulse animation
     */
    fun stopPulse() {
        if (!started) {
            return
        }

        // end() jumps the animators to their final values before the view is hidden; the next
        // startPulse begins again from the start radius.
        animatorSet.end()
        rippleView.setInvisible()
        started = false
    }

    fun setColor(@ColorInt color: Int) {
        // Changes the paint that RippleView shares, so the new color appears on its next redraw.
        paint.color = color
    }

    /**
     * Draws one circle centred in its own bounds with the shared paint; the radius is the animated
     * value.
     */
    class RippleView(context: Context, private val mPaint: Paint, private var mRadius: Float) :
        View(context) {

        public override fun onDraw(canvas: Canvas) {
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                mRadius, mPaint
            )
        }

        fun getRadius() = mRadius

        /**
         * Animated property
         */
        fun setRadius(radius: Float) {
            mRadius = radius
            // invalidate makes every animation frame redraw the circle at the new radius.
            invalidate()
        }
    }

    companion object {
        private const val TAG = "RipplePulseLayout"
        /**
         * The style attribute is read as a string and compared with these values.
         */
        private const val STYLE_STROKE = "1"
        private const val STYLE_FILL = "0"

        private const val DEFAULT_DURATION = 3000
    }
}
