/*
 * Turns gestures on the mobile controls into visibility changes and seeking. Taps outside a
 * central dead zone rewind or fast forward through the seeking helper and play a ripple at the
 * touch point. Other taps toggle the controls through the visibility controller. Vertical drags
 * that start in the right quarter of the screen, outside the watch-next area, go to the view as
 * seek gestures.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.graphics.drawable.RippleDrawable
import android.view.MotionEvent
import android.view.View
import com.raltemex.lib.bubble.DisplayUtils
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.utils.ripple
import kotlin.math.abs

internal class SideGestureHandler(
    private val mobileControllerView: MobileControllerView,
    private val uiHider: ControlsVisibilityController,
    private val seekingHelper: SeekingHelper
) : NoOpGestureListener() {

    // Minimal horizontal distance from the screen center for a side tap
    private val touchSlop: Int by lazy { DisplayUtils.dpToPx(80) }

    /**
     * While a seek session is active, a single tap is tried as a side tap before it can toggle the
     * controls; a null event is not consumed.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean = when {
        e == null -> false
        seekingHelper.isSeeking() -> handleSideTap(e)
        // let turns the Unit-returning call into true, so the tap is consumed.
        uiHider.isControlsShown() -> uiHider.requestHide().let { true }
        else -> uiHider.scheduleShow().let { true }
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean = when {
        e == null -> false
        // A successful side tap only hides controls that are shown, using cancel = true. A failed
        // one toggles visibility like a single tap.
        handleSideTap(e) -> {
            if (uiHider.isControlsShown()) {
                uiHider.requestHide(cancel = true)
            }

            true
        }
        else -> {
            if (uiHider.isControlsShown()) {
                uiHider.requestHide()
            } else {
                uiHider.scheduleShow()
            }

            true
        }
    }

    // Vertical drags on the right quarter of the screen report a seek gesture
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (e1 == null) {
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        val metrics = mobileControllerView.context.resources.displayMetrics
        // Both bounds are 75% of the display size. For example, a 1080-pixel width gives a
        // threshold of 810 px.
        val threshold = metrics.widthPixels * 0.75f
        val screenHeight = metrics.heightPixels * 0.75f
        val x = e1.x >= threshold
        val hasWatchNext = mobileControllerView.hasWatchNext()
        val watchNextTop = mobileControllerView.findViewById<View>(ViewIds.watchNextContainer).top
        // Touches at or below the top of the watch-next container count as hitting it, but only
        // while watch-next is shown.
        val tappedWatchNextButton = hasWatchNext && !(e1.y < watchNextTop)

        if (x && !tappedWatchNextButton) {
            // The drag is reported as a percentage of 75% of the screen height. For example, with
            // a 2000 px height, distanceY 30 gives 100 * 30 / 1500 = 2.
            mobileControllerView.onSeekGesture(100 * distanceY / screenHeight, e1.eventTime)
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * Attempt to handle passed [MotionEvent] as side tap for fast forward/rewind
     */
    fun handleSideTap(event: MotionEvent): Boolean {
        if (!seekingHelper.isSliderEnabled()) return false
        val screenCenter = (mobileControllerView.context.resources.displayMetrics.widthPixels / 2).toFloat()
        // With a 1080 px width the center is 540. A touch at x = 600 lies 60 px from the center,
        // so it is ignored whenever touchSlop exceeds 60 px.
        if (abs(screenCenter - event.x) < touchSlop) return false
        val isFf = event.x > screenCenter
        // Only a forward tap is refused at the end. Rewind stays available there.
        val seekingEnd = isFf && seekingHelper.isAtEnd()
        if (seekingEnd) return false // End of play area
        val onRippleDrawable: View? = if (isFf) {
            seekingHelper.fastForward()
            mobileControllerView.findViewById(ViewIds.fastForwardRipple)
        } else {
            seekingHelper.rewind()
            mobileControllerView.findViewById(ViewIds.rewindRipple)
        }
        val drawable = onRippleDrawable?.background
        if (drawable is RippleDrawable && onRippleDrawable != null) {
            // The hotspot x is shifted into the ripple view's coordinates, while event.y is passed
            // unchanged.
            val inRippleX = event.x - onRippleDrawable.x
            drawable.setHotspot(inRippleX, event.y)
            onRippleDrawable.ripple()
        }
        return true
    }
}
