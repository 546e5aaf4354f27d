/*
 * Draws a download indicator as a circle at 55% of the bounds, in one of four states set by reset,
 * startProcessing, setProgress and pause. In the processing state an eight-dash ring spins, driven
 * by an endless animator that updates rotationAngle. In the downloading state a pie wedge grows
 * clockwise from the top inside a full outline, and increases in progress are animated by a second
 * animator. The paused state shows only the outline, and the default state draws nothing. Each
 * animator update calls invalidateSelf so that draw picks up the new angle or progress.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.lib.utils.dpToPx

/**
 * Represents the download progress state.
 */
class ProgressDrawable(private val context: Context) : Drawable() {

    /**
     * DEFAULT is the initial state, and draw paints nothing for it.
     */
    enum class DownloadState {
        DEFAULT,
        PROCESSING,
        DOWNLOADING,
        PAUSED
    }

    /**
     * Returned by getConstantState; it hands out this same instance rather than a copy.
     */
    private val constantState = DownloadProgressConstantState(this)
    private val color: Int = ContextCompat.getColor(context, R.color.atom_color_b_w_white)
    private val sizePx: Float = 48.dpToPx(context)
    private val fillPaint: Paint = Paint().apply {
        color = this@ProgressDrawable.color
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        strokeWidth = 2.dpToPx(context)
    }
    private val strokePaint: Paint = Paint().apply {
        color = this@ProgressDrawable.color
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 2.dpToPx(context)
    }
    /**
     * Makes one full turn every 2500 ms at constant speed and repeats until cancelled; each frame
     * sets rotationAngle through onSpinUpdate.
     */
    private val spinAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        addUpdateListener(::onSpinUpdate)
        duration = 2500
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Built lazily in draw or on a bounds change, because the dash length depends on the bounds
     * width.
     */
    private var processingPaint: Paint? = null
    private var progressAnimator: ValueAnimator? = null
    private var rotationAngle: Float = 0f
    /**
     * The percentage currently shown, which progressAnimator moves toward a target; reset and
     * pause leave it unchanged.
     */
    private var progress: Int = 0

    private val arcBounds = RectF()
    private var state: DownloadState = DownloadState.DEFAULT

    class DownloadProgressConstantState(
        private val originalDrawable: ProgressDrawable
    ) : ConstantState() {
        override fun newDrawable(): Drawable {
            // Returns the original object, so every drawable obtained from this state shares its
            // state and animators.
            return originalDrawable
        }

        override fun getChangingConfigurations(): Int {
            return 0
        }
    }

    /**
     * Spin animation update listener
     */
    private fun onSpinUpdate(valueAnimator: ValueAnimator) {
        rotationAngle = valueAnimator.animatedValue as Float
        invalidateSelf()
    }

    /**
     * Progress animation update listener
     */
    private fun onProgressUpdate(valueAnimator: ValueAnimator) {
        progress = valueAnimator.animatedValue as Int
        invalidateSelf()
    }

    /**
     * Create [Paint] implementation used for drawing [DownloadState.PROCESSING] state
     */
    private fun createDashPaint(bounds: Rect): Paint {
        // length is one eighth of the drawn circle's circumference (radius = width × 0.55 / 2),
        // split 70% dash and 30% gap, which gives eight dashes around the ring. For a width of 96
        // px: the radius is 26.4, the circumference is about 165.9 and length is about 20.7, so
        // each dash is about 14.5 px and each gap about 6.2 px.
        val length = (bounds.width() * 0.55f / 2 * TAU / 8).toFloat()
        return Paint().apply {
            color = this@ProgressDrawable.color
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2.dpToPx(context)
            pathEffect = DashPathEffect(floatArrayOf(length * 0.7f, length * 0.3f), 0f)
        }
    }

    override fun draw(canvas: Canvas) {
        // arcBounds is recomputed from bounds on every draw, then shrunk about its center to 55%.
        arcBounds.set(bounds)
        arcBounds.scaleRect(scale = 0.55f)
        val drawPaint = when (state) {
            // Builds the dash paint if no bounds change has created it yet.
            DownloadState.PROCESSING -> processingPaint ?: createDashPaint(bounds).also { processingPaint = it }
            DownloadState.DOWNLOADING -> fillPaint
            else -> strokePaint
        }

        when (state) {
            DownloadState.PROCESSING -> {
                // Rotate the canvas around its center and draw the full circle.
                val saveCount = canvas.save()
                // Rotating the canvas rather than the arc makes the dash pattern turn;
                // restoreToCount afterwards keeps later drawing unrotated.
                canvas.rotate(rotationAngle, bounds.exactCenterX(), bounds.exactCenterY())
                canvas.drawArc(arcBounds, 0f, 360f, true, drawPaint)
                canvas.restoreToCount(saveCount)
            }
            // Start angle 270° is the top of the circle, and the sweep runs clockwise, so progress
            // 25 gives a 90° wedge from 12 to 3 o'clock. Because useCenter is true, the wedge is
            // drawn as a pie slice.
            DownloadState.DOWNLOADING -> {
                // Percent to degrees.
                val drawProgress = progress * 3.6f
                // First draw the filled arc.
                canvas.drawArc(arcBounds, 270f, drawProgress, true, drawPaint)
                // Then draw the full circle outline.
                canvas.drawArc(arcBounds, 0f, 360f, true, strokePaint)
            }
            DownloadState.PAUSED -> {
                // Draw only the circle outline.
                canvas.drawArc(arcBounds, 0f, 360f, true, drawPaint)
            }

            else -> {}
        }
    }

    /**
     * Scale given rectangle by [scale] factor.
     * @param scale - scaling factor;
     */
    private fun RectF.scaleRect(scale: Float) {
        val right = right
        val left = left
        // With scale 0.55 the factor is negative, so the edges move inward. A 100 px width gives
        // widthDiff −22.5, so left grows by 22.5 and right shrinks by 22.5, leaving 55 px around
        // the same center.
        val widthDiff: Float = (scale - 1) * (right - left) / 2
        val bottom = bottom
        val top = top
        val heightDiff: Float = (scale - 1) * (bottom - top) / 2
        this.top -= heightDiff
        this.bottom += heightDiff
        this.left -= widthDiff
        this.right += widthDiff
    }

    /**
     * Reset the [DownloadState] of this drawable.
     */
    fun reset() {
        // Stops the spin but does not clear progress, so a later setProgress animates from the
        // last value shown.
        spinAnimator.cancel()
        state = DownloadState.DEFAULT
        invalidateSelf()
    }

    /**
     * Set download progress of the drawable.
     * @param newProgress - progress in percents (0 - 100).
     */
    fun setProgress(newProgress: Int) {
        spinAnimator.cancel()
        state = DownloadState.DOWNLOADING
        // Cancelling leaves progress at whatever intermediate value it reached, and the next
        // animation starts from there.
        progressAnimator?.cancel()
        // Only increases are animated, over 500 ms: going from 40 to 60 counts up, while 60 to 30,
        // or an unchanged value, jumps at once.
        if (progress < newProgress) {
            progressAnimator = ValueAnimator.ofInt(progress, newProgress).apply {
                addUpdateListener(::onProgressUpdate)
                duration = 500
                interpolator = LinearInterpolator()
                start()
            }
        } else {
            progress = newProgress
            invalidateSelf()
        }
    }

    /**
     * Start processing state animation of this drawable.
     */
    fun startProcessing() {
        state = DownloadState.PROCESSING
        // No invalidateSelf is needed here, since every spin update invalidates.
        spinAnimator.start()
    }

    /**
     * Set [DownloadState.PAUSED] state to the drawable.
     */
    fun pause() {
        // The outline is drawn with strokePaint, which draw picks for any state other than
        // processing and downloading.
        state = DownloadState.PAUSED
        spinAnimator.cancel()
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        /* Drawable alpha is not used */
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        /* No need for color filter on this drawable */
    }

    override fun getOpacity(): Int {
        // Reports opacity as unknown; the setAlpha and setColorFilter calls above have no effect
        // on drawing.
        return PixelFormat.UNKNOWN
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Rebuilds the dash paint for the new width so that the eight-dash spacing still fits the
        // ring.
        processingPaint = createDashPaint(bounds)
    }

    override fun getConstantState(): ConstantState {
        return constantState
    }

    override fun getIntrinsicHeight(): Int {
        // Width and height both report 48 dp converted to pixels.
        return sizePx.toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return sizePx.toInt()
    }

    private companion object {
        /**
         * A full turn in radians, used to turn the radius into a circumference.
         */
        private const val TAU = Math.PI * 2
    }
}
